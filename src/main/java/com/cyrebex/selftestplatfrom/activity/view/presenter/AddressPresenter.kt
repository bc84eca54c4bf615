/*
 * Loads and stores the data behind the address form. loadProvinces reads province.json from the
 * app assets, parses it with Gson into JsonBean entries and flattens them into three index-aligned
 * list fields. loadCategories and saveAddress call the API service instead; each shows a toast
 * with the status code when it is nonzero and routes stream errors to ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.activity.view.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.cyrebex.selftestplatfrom.activity.view.contract.AddressContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.AddressBean
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean
import com.cyrebex.selftestplatfrom.bean.JsonBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AddressPresenter : DefaultPresenter<AddressContract.View>(), AddressContract.Presenter {

    /**
     * Province entries in file order; index p here matches index p in cityList and areaList.
     */
    private var provinceList = ArrayList<JsonBean>()
    /**
     * cityList[p] holds the city names of province p, in the order of that province's cityList.
     */
    private var cityList = ArrayList<ArrayList<String>>()
    /**
     * areaList[p][c] holds the area names of city c in province p; for example, a province with 2
     * cities adds one entry here containing 2 area lists.
     */
    private var areaList = ArrayList<ArrayList<ArrayList<String>>>()

    @SuppressLint("CheckResult")
    fun loadProvinces() {
        // Clearing first keeps a repeated call from appending a second copy of every province to
        // the nested lists.
        provinceList.clear()
        cityList.clear()
        areaList.clear()

        // readAssetFile runs immediately on the calling thread when just() is built, and it reads
        // view.context, so the view must be attached.
        io.reactivex.Observable.just(readAssetFile(view.context, "province.json"))
                .map { json ->
                    //加工成需要的数据
                    provinceList = parseProvinces(json)

                    //遍历省
                    for (provinceBean in provinceList) {
                        val citys = ArrayList<String>()
                        val newCitys = ArrayList<ArrayList<String>>()
                        for ((index, cityBean) in provinceBean.cityList.withIndex()) {
                            citys.add(cityBean.name)
                            //遍历市
                            val areas = ArrayList<String>()
                            areas.addAll(provinceBean.cityList[index].area)
                            newCitys.add(areas)
                        }
                        // Both lists are appended together once per province, which keeps cityList
                        // and areaList aligned with provinceList.
                        cityList.add(citys)
                        areaList.add(newCitys)
                    }
                }.observeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
    }

    /**
     * Concatenates lines without separators, so line breaks are dropped. On IOException it logs
     * the trace and returns whatever was read so far.
     */
    fun readAssetFile(context: Context, fileName: String?): String? {
        //读取assets目录下的json文件，返回一个json格式的字符串
        val stringBuilder = StringBuilder()
        try {
            val bf = BufferedReader(InputStreamReader(context.assets.open(fileName)))
            var line = bf.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bf.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Each array element is turned back into text and mapped to a JsonBean by Gson. Any exception
     * stops the loop, and the entries parsed before it are returned.
     */
    fun parseProvinces(jsonArray: String?): ArrayList<JsonBean> {
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(jsonArray)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return detail
    }

    override fun saveAddress(address: AddressBean) {
        // A nonzero status leaves the page open and shows a toast with the code; request failures
        // go to ActivityErrorObserver instead.
        addDisposable(createApiService()
                .saveAddress(address)
                .compose(RxTransformers.withLoading(context))
                .subscribe({ addressBean ->

                    if (addressBean.status == 0) {
                        //set the result and close the page
                        view.activity.setResult(0x00000002)
                        view.activity.finish()
                    }else{
                        ToastUtils.showToast("错误码:${addressBean.status}  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }

    /**
     * Fetches the province and city list used on the address screen, unlike the category list in
     * CategoryPresenter.
     */
    override fun loadCategories() {
        val dataProvider = createApiService()

        addDisposable(dataProvider
                .fetchProvinceCities()
                .compose(RxTransformers.withLoading(context))
                .subscribe({ categoryBean ->

                    if (categoryBean.status == 0) {
                        // The cast requires data to be an ArrayList at runtime; another List
                        // implementation would throw ClassCastException inside the subscriber.
                        view.showCategories(categoryBean.data as ArrayList<BaseCategoryBean>)
                    }else{
                        ToastUtils.showToast("错误码:${categoryBean.status}  接口请求出错!")
                    }

                }, ActivityErrorObserver(view)))
    }
}
