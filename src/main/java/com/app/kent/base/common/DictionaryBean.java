/*
 * Data holder for dictionary lookups: dict maps a key to a list of Data code entries, and region
 * maps keys to Children nodes that nest further Children to form a region tree.
 */
package com.app.kent.base.common;

import com.app.kent.base.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class DictionaryBean extends BaseEntity {
    public Map<String, ArrayList<Data>> dict;
    public Map<String, Children> region;

    @Override
    public String toString() {
        // Prints only the sizes of the two maps, not their contents.
        return "DictionaryBean{" +
                "dict=" + dict.size() +
                ", region=" + region.size() +
                '}';
    }

    public static class Data implements Serializable {
        public String code_cn_desc;
        public String code_en_desc;
        public String code_id;
        public String status;
        public String type;
    }

    public static class Children implements Serializable {
        public Map<String, Children> children;
        public String parent_region_id;
        public String region_id;
        public String region_name;
        public String region_type;
    }

}
