package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of the picture upload (common/qiniu/upload_multiple), read with Gson from the raw JSON.
 */
public class FileUploadModle extends BaseResult {

    private List<PictureBean> data;

    public List<PictureBean> getData() {
        return data;
    }

    public static class PictureBean {

        private String all_path_url;

        public String getAll_path_url() {
            return all_path_url;
        }
    }
}
