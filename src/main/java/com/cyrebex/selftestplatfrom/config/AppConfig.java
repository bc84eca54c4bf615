/*
 * Holds 35 province-level names, with 全国 first as the nationwide choice.
 */
package com.cyrebex.selftestplatfrom.config;

/**
 * App-wide constants: the province names LatestProvinceSelectActivity offers.
 */
public class AppConfig {

    /**
     * The array reference is final but its elements are not, so writing one element changes it for
     * every reader.
     */
    public static final String[] PROVINCE_NAMES = {"全国", "北京", "天津", "河北", "山西", "内蒙古", "辽宁",
            "吉林", "黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东",
            "广西", "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾",
            "香港", "澳门"};
}
