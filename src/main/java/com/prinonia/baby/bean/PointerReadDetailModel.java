/*
 * Describes one point-read item as a three-level tree. The model has a type, a name and a list of
 * contents. Each content has a name, logo, url and a list of points, and each point is a rectangle
 * given by x, y, w and h, plus its own url. Every level has getters only, and every level below
 * the top is Serializable.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getpointread; put whole into a Bundle.
 */
public class PointerReadDetailModel extends BaseModel {
    private String type;
    private String name;
    private List<ContentBean> contents;

    public List<ContentBean> getContents() {
        return contents;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public static class ContentBean implements Serializable {
        private String name;
        private String logo;
        private String url;
        private List<PointBean> point;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public List<PointBean> getPoint() {
            return point;
        }

        public String getUrl() {
            return url;
        }

        /**
         * x, y, w and h are strings, so a caller has to parse them before placing the area; this
         * class does not fix their unit.
         */
        public static class PointBean implements Serializable {
            private String x;
            private String y;
            private String w;
            private String h;
            private String url;

            public String getH() {
                return h;
            }

            public String getUrl() {
                return url;
            }

            public String getW() {
                return w;
            }

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }
        }
    }
}
