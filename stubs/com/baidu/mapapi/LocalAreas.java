// Stand-in for the Baidu map/location SDK (not served): the small local table of seed areas that the
// location, geocode, POI and suggestion stand-ins answer from. No network, no native code.
package com.baidu.mapapi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

public final class LocalAreas {

    /** One seed area: its centre, its address parts and a few points of interest. */
    public static final class Area {
        public final String province, city, district, street;
        public final double latitude, longitude;
        public final String[][] pois; // {uid, name, address, latitude, longitude}

        Area(String province, String city, String district, String street,
             double latitude, double longitude, String[][] pois) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.latitude = latitude;
            this.longitude = longitude;
            this.pois = pois;
        }
    }

    // The seed areas of the stand-in shop server (stubs/shopserver/Seed.java), with the same names.
    public static final Area[] AREAS = {
            new Area("Beijing", "Beijing", "Chaoyang", "Test Road", 39.92, 116.44, new String[][]{
                    {"poi-bj-1", "Test Road Plaza", "1 Test Road, Chaoyang, Beijing", "39.9205", "116.4405"},
                    {"poi-bj-2", "Chaoyang Community Centre", "8 Test Road, Chaoyang, Beijing", "39.9195", "116.4395"},
            }),
            new Area("Shanghai", "Shanghai", "Pudong", "Sample Street", 31.22, 121.54, new String[][]{
                    {"poi-sh-1", "Sample Street Market", "2 Sample Street, Pudong, Shanghai", "31.2205", "121.5405"},
                    {"poi-sh-2", "Pudong Community Centre", "9 Sample Street, Pudong, Shanghai", "31.2195", "121.5395"},
            }),
            // The districts of the customer program's stand-in server (stubs/shopserver/customer), with its names.
            new Area("北京市", "北京市", "朝阳区", "朝阳路", 39.93, 116.48, new String[][]{
                    {"poi-cy-1", "朝阳路小区", "北京市朝阳区朝阳路1号", "39.9305", "116.4805"},
                    {"poi-cy-2", "朝阳公园", "北京市朝阳区朝阳公园南路1号", "39.9295", "116.4795"},
            }),
            new Area("北京市", "北京市", "东城区", "东直门内大街", 39.94, 116.42, new String[][]{
                    {"poi-dc-1", "东直门小区", "北京市东城区东直门内大街1号", "39.9405", "116.4205"},
                    {"poi-dc-2", "东城图书馆", "北京市东城区东直门内大街9号", "39.9395", "116.4195"},
            }),
            new Area("上海市", "上海市", "徐汇区", "徐汇路", 31.19, 121.44, new String[][]{
                    {"poi-xh-1", "徐汇路小区", "上海市徐汇区徐汇路2号", "31.1905", "121.4405"},
                    {"poi-xh-2", "徐汇公园", "上海市徐汇区徐汇路8号", "31.1895", "121.4395"},
            }),
            new Area("上海市", "上海市", "浦东新区", "世纪大道", 31.23, 121.52, new String[][]{
                    {"poi-pd-1", "世纪大道小区", "上海市浦东新区世纪大道1号", "31.2305", "121.5205"},
                    {"poi-pd-2", "世纪公园", "上海市浦东新区世纪大道9号", "31.2295", "121.5195"},
            }),
    };

    private LocalAreas() {
    }

    /**
     * The fixed device location, from the system property "baidu.stub.location": an area's city or
     * district name, or "lat,lng"; unset means 朝阳区, a district both servers deliver to. "off" means
     * the device has no fix (null).
     */
    public static LatLng configuredLocation() {
        String setting = System.getProperty("baidu.stub.location", "朝阳区");
        if ("off".equalsIgnoreCase(setting)) {
            return null;
        }
        if (setting.contains(",")) {
            String[] parts = setting.split(",");
            try {
                return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            } catch (NumberFormatException ignored) {
                // falls through to the named areas
            }
        }
        for (Area area : AREAS) {
            if (area.city.equalsIgnoreCase(setting) || area.district.equalsIgnoreCase(setting)) {
                return new LatLng(area.latitude, area.longitude);
            }
        }
        return new LatLng(AREAS[0].latitude, AREAS[0].longitude);
    }

    /** The area whose centre is nearest to the point. */
    public static Area nearest(LatLng point) {
        Area best = AREAS[0];
        double bestDistance = Double.MAX_VALUE;
        for (Area area : AREAS) {
            double dLat = area.latitude - point.latitude;
            double dLng = area.longitude - point.longitude;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = area;
            }
        }
        return best;
    }

    /** True when text names the area's province, city or district, ignoring case (an empty text matches every area). */
    public static boolean inArea(Area area, String text) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        String t = text.toLowerCase();
        return t.contains(area.city.toLowerCase()) || area.city.toLowerCase().contains(t)
                || t.contains(area.district.toLowerCase()) || t.contains(area.province.toLowerCase());
    }

    /** True when the POI's name or address contains the query, or the query contains one of them, ignoring case. */
    public static boolean poiMatches(String[] poi, String query) {
        if (query == null || query.isEmpty()) {
            return false;
        }
        String q = query.toLowerCase();
        String name = poi[1].toLowerCase();
        String address = poi[2].toLowerCase();
        return name.contains(q) || address.contains(q) || q.contains(name) || q.contains(address);
    }

    /** A seed POI as a search result entry. */
    public static PoiInfo poiInfo(Area area, String[] poi) {
        PoiInfo info = new PoiInfo();
        info.uid = poi[0];
        info.name = poi[1];
        info.address = poi[2];
        info.city = area.city;
        info.location = new LatLng(Double.parseDouble(poi[3]), Double.parseDouble(poi[4]));
        return info;
    }
}
