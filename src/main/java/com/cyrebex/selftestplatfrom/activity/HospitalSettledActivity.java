/*
 * Lets a user apply for a hospital listing. initData parses a bundled province/city/area JSON
 * asset into index-aligned lists and builds a two-level province–city picker whose choice fills
 * the city field. The apply button requires non-empty scale, name, phone and city, runs each
 * through ParamEncoder and posts them with the stored token. A reply status of "0" shows a success
 * toast and closes the screen.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.hot_ask.CitySelectBean;
import com.cyrebex.selftestplatfrom.bean.ProvinceBean;
import com.cyrebex.selftestplatfrom.util.AssetUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalSettledActivity extends BaseActivity {
    private static final String TAG = "HospitalSettledActivity";
    @BindView(R.id.tv_settled_tip)
    TextView tvSettledTip;
    @BindView(R.id.tv_select_scale)
    TextView tvSelectScale;
    @BindView(R.id.ll_select_scale)
    LinearLayout llSelectScale;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    @BindView(R.id.tv_apply_for_settled)
    TextView tvApplyForSettled;
    /**
     * Built once in initData and shown on each tap of the city row.
     */
    private OptionsPickerView pickerView;
    /**
     * Top level of the picker; entry i lines up with entry i of cityNamesList and areaLists.
     */
    private ArrayList<ProvinceBean> provinces;
    /**
     * Scratch list replaced for each province while parsing; the finished list is kept in
     * cityNamesList.
     */
    private ArrayList<String> cityNames;

    private ArrayList<List<String>> cityNamesList;
    /**
     * areaNames and areaNamesList are scratch lists rebuilt per city and per province during
     * parsing.
     */
    ArrayList<String> areaNames;
    ArrayList<List<String>> areaNamesList;
    /**
     * Area names by province and city: areaLists.get(0).get(1) holds the areas of the first
     * province's second city. The picker is given only the first two levels.
     */
    ArrayList<List<List<String>>> areaLists;
    /**
     * Set only by loadCities, and only when the reply has status "0".
     */
    private CitySelectBean allCities;
    /**
     * Read once in initData and sent with every request from this screen.
     */
    private String userToken;

    @Override
    public String getDefaultTitle() {
        return getString(R.string.hospital_settled);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        userToken = SpUtils.getToken();
        provinces = new ArrayList<>();
        cityNamesList = new ArrayList<>();
        areaLists = new ArrayList<>();

        // Parsing must finish before setPicker below, which receives the lists it fills.
        String province = AssetUtils.readAssetToString(this, "province.json");
        parseProvinces(province);

        // 创建带选项的View
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // With two levels options3 is not used. The text is the province name followed
                // directly by the city name: options 0 and 2 give province 0's name joined to its
                // third city.
                String address = provinces.get(options1).getPickerViewText() + cityNamesList.get(options1).get(options2);
                tvSelectCity.setText(address);
            }
        }).setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(0xFF000000)
                .setContentTextSize(18)
                .build();
        pickerView.setPicker(provinces, cityNamesList);

    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_hospital_settled, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.ll_select_scale, R.id.ll_select_city, R.id.tv_apply_for_settled})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_scale:
                break;
            case R.id.ll_select_city:
                pickerView.show();
                break;
            // Values are read at tap time. Name and phone are trimmed, scale and city are taken as
            // displayed, and any field left empty blocks the request with a toast.
            case R.id.tv_apply_for_settled:
                String scale = tvSelectScale.getText().toString();
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String city = tvSelectCity.getText().toString();
                if (!TextUtils.isEmpty(scale) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(city)) {
                    submitApply(scale, name, phone, city);
                } else {
                    ToastUtils.showToast("请填写完所有信息");
                }

                break;
        }
    }

    /**
     * onFailure covers network errors with a toast. A non-2xx response shows nothing. A status
     * other than "0" shows a failure toast and leaves the screen open.
     */
    private void submitApply(String scale, String name, String phone, String city) {
        RetrofitClient.getApiService()
                .applyHospitalSettled(userToken,
                        ParamEncoder.encode(scale),
                        ParamEncoder.encode(name),
                        ParamEncoder.encode(phone),
                        ParamEncoder.encode(city)
                )
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                ToastUtils.showToast("提交成功，等待后台审核");
                                finish();
                            } else {
                                ToastUtils.showToast("访问失败");
                            }
                        }
                    }
                });
    }

    /**
     * Fills provinces, cityNamesList and areaLists in step. For example,
     * [{"name":"A","city":[{"name":"B","area":["C","D"]}]}] gives provinces [A], cityNamesList
     * [[B]] and areaLists [[[C, D]]]. A missing province name throws and ends parsing.
     */
    public void parseProvinces(String provinceJSONString) {
        try {
            JSONArray provinceJSONArray = new JSONArray(provinceJSONString);
            for (int i = 0; i < provinceJSONArray.length(); i++) {
                JSONObject provinceJSONObject = provinceJSONArray.optJSONObject(i);
                String provinceName = provinceJSONObject.getString("name");
                ProvinceBean provinceBean = new ProvinceBean(provinceName);
                provinces.add(provinceBean);

                JSONArray cityJSONArray = provinceJSONObject.optJSONArray("city");
                // Fresh lists for each province, so stored entries never share a list with the
                // next province.
                cityNames = new ArrayList<>();
                areaNamesList = new ArrayList<>();
                for (int j = 0; j < cityJSONArray.length(); j++) {
                    JSONObject cityJSONObject = cityJSONArray.optJSONObject(j);
                    String cityName = cityJSONObject.optString("name");
                    cityNames.add(cityName);

                    areaNames = new ArrayList<>();
                    JSONArray areaJSONArray = cityJSONObject.optJSONArray("area");
                    for (int k = 0; k < areaJSONArray.length(); k++) {
                        // Areas are plain strings read by position.
                        String area = areaJSONArray.getString(k);
                        areaNames.add(area);
                    }
                    areaNamesList.add(areaNames);
                }
                // Both are appended after the city loop finishes, keeping their indexes aligned
                // with provinces.
                areaLists.add(areaNamesList);
                cityNamesList.add(cityNames);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the full city list with the stored token. On status "0" it maps the body into
     * allCities; network failure shows a toast.
     */
    private void loadCities() {
        RetrofitClient.getApiService()
                .getAllCities(userToken, "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                allCities = JsonUtils.fromJson(response.body(), CitySelectBean.class);
                            }
                        }
                    }
                });
    }
}
