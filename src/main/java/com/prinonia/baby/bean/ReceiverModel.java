/*
 * Holds the account's receiver addresses as a list of beans. Each bean stores id, province, city,
 * county, address, name and tel as strings. Every field has both a getter and a setter, so a bean
 * can be built or edited in code. Because the bean is Serializable, it can be passed whole inside
 * an Intent or Bundle.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getAllAddress: the receiver addresses of the account.
 */
public class ReceiverModel extends BaseModel {
    private List<ReceiverBean> list;

    public List<ReceiverBean> getList() {
        return list;
    }

    /**
     * Shares its fields with ReceiverDefaultModel but has no type relation to it, so values are
     * copied between the two field by field.
     */
    public static class ReceiverBean implements Serializable {
        private String id;
        private String province;
        private String city;
        private String county;
        private String address;
        private String name;
        private String tel;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getTel() {
            return tel;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
