/*
 * Lets the user fill in or change a delivery address: name, phone, a province and city from a
 * two-level picker, and the street address. The address bean is filled from the intent when
 * editing, updated by the picker and the save button, and then handed to the presenter. The
 * province list arrives later through showCategories after loadCategories, so the area picker does
 * nothing until then.
 */
package com.cyrebex.selftestplatfrom.activity.view.store.view

import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.view.contract.AddressContract
import com.cyrebex.selftestplatfrom.activity.view.presenter.AddressPresenter
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.AddressBean
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean
import com.cyrebex.selftestplatfrom.util.ToastUtils
import kotlinx.android.synthetic.main.activity_edit_address.*

/** 添加/编辑收货地址 (extra className, the address in bundle classData); a saved address returns result 2. */
class EditAddressActivity : BasePresenterActivity<AddressContract.View, AddressContract.Presenter>(), AddressContract.View {
    // Starts empty for a new address; initView swaps in the passed bean, so saving an edited
    // address sends that same object with the edited fields.
    private var address = AddressBean()
    private var provinces = ArrayList<BaseCategoryBean>()

    override fun createPresenter(): AddressContract.Presenter = AddressPresenter()

    override fun createContentView(): View = View.inflate(this, R.layout.activity_edit_address, null)

    override fun setTopTitle(): String? = intent.getStringExtra("className")

    override fun isNormalTitle(): Boolean = true

    override fun initView() {
        (intent.getSerializableExtra("classData") as AddressBean?)?.let {
            address = it
            etUserName.setText(it.userName)
            etUserPhone.setText(it.userPhone)
            tvArea.text = it.area
            etAddress.setText(it.address)
        }
        setThrottledClickListener(tvArea, View.OnClickListener {
            // Ignores taps until showCategories has delivered the provinces.
            if (provinces.isEmpty()) return@OnClickListener
            val picker: OptionsPickerView<String> = OptionsPickerBuilder(this) { p, c, _, _ ->
                address.provinceId = provinces[p].id
                address.provinceName = provinces[p].name
                address.cityId = provinces[p].list[c].id
                address.cityName = provinces[p].list[c].name
                tvArea.text = address.provinceName + address.cityName
            }.setTitleText("所在地区").build()
            // Both lists keep the order of provinces, which lets the callback index back into it.
            picker.setPicker(provinces.map { it.name }, provinces.map { p -> p.list.map { it.name } })
            picker.show()
        })
        setThrottledClickListener(tvSave, View.OnClickListener {
            address.userName = etUserName.text.toString().trim()
            address.userPhone = etUserPhone.text.toString().trim()
            address.address = etAddress.text.toString().trim()
            // cityId is set only by the picker or a passed-in address, so a new address is refused
            // until an area is picked.
            if (listOf(address.userName, address.userPhone, address.cityId, address.address).any { TextUtils.isEmpty(it) }) {
                ToastUtils.showToast("请填写完整的收货地址")
            } else presenter.saveAddress(address)
        })
        presenter.loadCategories()
    }

    override fun showCategories(baseCategoryList: ArrayList<BaseCategoryBean>) {
        provinces = baseCategoryList
    }
}
