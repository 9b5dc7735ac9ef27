/*
 * Centers a Baidu map view on the coordinates carried by a message bean and drops a draggable
 * location marker there. showBMap parses the bean's latitude and longitude strings, animates the
 * map to that point at zoom 20, then passes the same point to addMarker.
 */
package com.galnovex.cyximextendlib.ui.baidu.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;

public class ImBMapUtils {


    public static void showBMap(TextureMapView mMapView, SendMessageBean sm) {
        BaiduMap mBaiduMap = mMapView.getMap();
        // Double.parseDouble throws on null or non-numeric text, so the bean must carry both
        // coordinates as numeric strings.
        LatLng latLng = new LatLng(Double.parseDouble(sm.getLatitude()), Double.parseDouble(sm.getLongitude()));
        //设置初始缩放比例和轨迹中心点
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置缩放中心点；缩放比例；
        builder.target(latLng).zoom(20.0f);
        //给地图设置状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        addMarker(latLng, mBaiduMap, sm);
    }

    /**
     * 创建MarkerOption对象  在地图上添加Marker 并显示
     *
     * @param latLng
     */
    private static void addMarker(LatLng latLng, BaiduMap mBaiduMap, SendMessageBean sm) {
        // A coordinate of exactly 0.0 counts as no location: the map has already been animated
        // there, but no marker is added.
        if (latLng.latitude == 0.0d || latLng.longitude == 0.0d) {
            return;
        }

        BitmapDescriptor bitmapA = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka_location);
        MarkerOptions markerOptionsA = new MarkerOptions().position(latLng)
                .yOffset(30).icon(bitmapA).draggable(true);
        //在地图上添加Marker，并显示
        Marker mMarker = (Marker) (mBaiduMap.addOverlay(markerOptionsA));
        if (mMarker != null) {
            // Re-parses the bean's strings, which yields the same point already held in latLng.
            mMarker.setPosition(new LatLng(Double.parseDouble(sm.getLatitude()), Double.parseDouble(sm.getLongitude())));
        }
    }


}
