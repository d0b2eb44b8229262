/*
 * Checks for an app update. platform is fixed to "android", the reply is mapped with Gson onto
 * Info, and ResultBean exposes the version fields plus getDescription, which joins the description
 * lines into one numbered text.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet(value = "share/version_number")
public class UpdataGet extends BaseAsyPost<UpdataGet.Info> {

    /**
     * Preset to "android", so callers need not set it.
     */
    public String platform = "android";

    public UpdataGet(AsyCallBack<UpdataGet.Info> callBack) {
        super(callBack);
    }

    @Override
    protected UpdataGet.Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Gson fills the private fields directly by name, not through the setters, so the setters
        // are not needed for parsing.
        return new Gson().fromJson(jsonObject.toString(), UpdataGet.Info.class);
    }

    public class Info {

        /**
         * code : 0
         * result : {"forced_update":"是否强制更新（0否，1是）","version_number":"版本号 55","show_version_number":"版本号 1.0.55","url":"跟新的网址","version_description":"版本更新的描述（简单的几个描述）"}
         */

        private int code;
        private ResultBean result;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public class ResultBean {
            /**
             * forced_update : 是否强制更新（0否，1是）
             * version_number : 版本号 55
             * show_version_number : 版本号 1.0.55
             * url : 跟新的网址
             * version_description : 版本更新的描述（简单的几个描述）
             */

            private String forced_update;
            private String version_number;
            private String show_version_number;
            private String url;
            /**
             * A JSON array is expected here; each element becomes one numbered line in
             * getDescription.
             */
            private List<String> version_description;

            public String getForced_update() {
                return forced_update;
            }

            public void setForced_update(String forced_update) {
                this.forced_update = forced_update;
            }

            public String getVersion_number() {
                return version_number;
            }

            public void setVersion_number(String version_number) {
                this.version_number = version_number;
            }

            public String getShow_version_number() {
                return show_version_number;
            }

            public void setShow_version_number(String show_version_number) {
                this.show_version_number = show_version_number;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<String> getVersion_description() {
                return version_description;
            }

            /**
             * Builds numbered lines from version_description: for ["Fix A", "Add B"] it returns
             * "1.Fix A\n2.Add B". An empty list gives "", and a null list throws
             * NullPointerException at size().
             */
            public String getDescription() {
                StringBuilder des = new StringBuilder();
                for (int i = 0; i < version_description.size(); i++) {
                    if (i == 0) {
                        // i + 1 + "." adds before concatenating, so at i = 0 the builder restarts
                        // as "1." rather than "01.".
                        des = new StringBuilder(i + 1 + ".");
                        des.append(version_description.get(i));
                    } else {
                        // Every later entry starts on a new line, so no trailing newline follows
                        // the last one.
                        des.append("\n");
                        des.append(i + 1);
                        des.append(".");
                        des.append(version_description.get(i));
                    }

                }
                return des.toString();
            }

            public void setVersion_description(List<String> version_description) {
                this.version_description = version_description;
            }
        }
    }
}
