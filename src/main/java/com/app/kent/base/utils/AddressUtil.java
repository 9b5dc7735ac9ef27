/*
 * Converts a server-supplied region dictionary into the Province, City and County models of the
 * address selector library. The dictionary is a three-level map, province to city to county, and
 * each level is looked up with String.valueOf of an int id. The list methods each read one level:
 * all provinces, the cities under one province, or the counties under one city of that province.
 * The get methods follow the same key path to one entry. Every region_id string is parsed back
 * into an int id.
 */
package com.app.kent.base.utils;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

import com.app.kent.base.common.DictionaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取服务器上级联地址
 */
public class AddressUtil {
    public static List<Province> provincesFromDatabase(DictionaryBean sDictionaryBean) {
        List<Province> provinces = new ArrayList<>();
        // A null dictionary or an empty region map gives an empty list rather than null.
        if(sDictionaryBean != null &&
                sDictionaryBean.region != null && sDictionaryBean.region.size()>0){
            // Map.forEach needs API 24 (N); on older devices every list method here returns an
            // empty list whatever the data holds.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                // The list order is the order in which the region map iterates its entries.
                sDictionaryBean.region.forEach((k,v) -> {
                    Province province = new Province();
                    // A non-numeric region_id throws NumberFormatException, and this method does
                    // not catch it.
                    province.id = Integer.valueOf(v.region_id);
                    province.name = v.region_name;
                    provinces.add(province);
                });
            }
        }
        return provinces;
    }

    public static List<City> citiesFromDatabase(DictionaryBean sDictionaryBean, int provinceId) {
        List<City> cities = new ArrayList<>();
        if(sDictionaryBean.region != null && sDictionaryBean.region.size()>0){
            // An unknown provinceId finds no entry, so the method returns an empty list.
            DictionaryBean.Children cityChild = sDictionaryBean.region.get(String.valueOf(provinceId));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                    && cityChild != null && cityChild.children != null && cityChild.children.size()>0){
                cityChild.children.forEach((k,v) ->{
                    City city = new City();
                    city.id = Integer.valueOf(v.region_id);
                    city.name = v.region_name;
                    cities.add(city);
                });
            }
        }
        return cities;
    }

    public static List<County> countiesFromDatabase(DictionaryBean sDictionaryBean, int provinceId, int cityId) {
        List<County> counties = new ArrayList<>();
        if(sDictionaryBean.region != null && sDictionaryBean.region.size()>0){
            DictionaryBean.Children cityChild = sDictionaryBean.region.get(String.valueOf(provinceId));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                    && cityChild != null && cityChild.children != null && cityChild.children.size()>0){
                // The city is looked up only among the children of the given province, so a cityId
                // from another province finds nothing and the result is empty.
                DictionaryBean.Children counthChild = cityChild.children.get(String.valueOf(cityId));
                if(counthChild != null && counthChild.children != null && counthChild.children.size()>0){
                    counthChild.children.forEach((k,v) -> {
                        County county = new County();
                        county.id = Integer.valueOf(v.region_id);
                        county.name = v.region_name;
                        counties.add(county);
                    });
                }
            }
        }
        return counties;
    }

    public static Province getProvince(DictionaryBean sDictionaryBean, int provinceId) {
        try{
            Province province = new Province();
            // A missing entry at any level causes a NullPointerException, and a non-numeric
            // region_id causes a NumberFormatException; the catch below turns either one into a
            // null return.
            DictionaryBean.Children provinceChildren = sDictionaryBean.region.get(String.valueOf(provinceId));
            province.id = Integer.valueOf(provinceChildren.region_id);
            province.name = provinceChildren.region_name;
            return province;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static City getCity(DictionaryBean sDictionaryBean, int provinceId, int cityId) {
        try{
            City city = new City();
            DictionaryBean.Children provinceChildren = sDictionaryBean.region.get(String.valueOf(provinceId));
            DictionaryBean.Children cityChildren = provinceChildren.children.get(String.valueOf(cityId));
            city.id = Integer.valueOf(cityChildren.region_id);
            city.name = cityChildren.region_name;
            return city;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static County getCounty(DictionaryBean sDictionaryBean, int provinceId, int cityId, int countyId) {
        try{
            County county = new County();
            DictionaryBean.Children provinceChildren = sDictionaryBean.region.get(String.valueOf(provinceId));
            DictionaryBean.Children cityChildren = provinceChildren.children.get(String.valueOf(cityId));
            // For example, getCounty(d, 11, 1101, 110101) reads
            // region["11"].children["1101"].children["110101"] and returns null if any of those
            // steps is absent.
            DictionaryBean.Children countyChildren = cityChildren.children.get(String.valueOf(countyId));
            county.id = Integer.valueOf(countyChildren.region_id);
            county.name = countyChildren.region_name;
            return county;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
