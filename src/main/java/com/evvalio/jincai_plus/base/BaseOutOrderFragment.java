/*
 * Exports the chosen orders as a spreadsheet by downloading it from a signed server URL and then
 * opening the saved file. expordTel always uses the first template in data. showDialog instead
 * hands data to ShowModelDialog and runs the same steps with the template at the position the user
 * saves. Both show the progress dialog first and hide it on success or error, always on the UI
 * thread. Both write to the same path for a given file_name_id, so repeated exports target one
 * file.
 */
package com.evvalio.jincai_plus.base;

import com.evvalio.jincai_plus.dialog.ShowModelDialog;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.TempModel;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.evvalio.jincai_plus.utils.SignUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseOutOrderFragment extends BaseChooseImgFragment {

    private String  file_name="";

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentViewLayoutID() {
        return 0;
    }

    /**
     * Exports with data.get(0), so data must hold at least one TempModel or get(0) throws; the
     * fragment must also be attached, since getContext() is used to find the save directory.
     */
    public void expordTel(String file_name_id, String ids, List<TempModel> data) {
        showProgressDialog();

        // A single millisecond timestamp is both signed and sent, so the signed value and the
        // query value match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("order_ids", ids);
        map.put("tpl_id", data.get(0).getId());
        // The signature covers exactly timestamp, order_ids and tpl_id; the query string below
        // must carry these same three values, or the sign no longer matches what is sent.
        String sign = SignUtil.getSign(map);
        // Values are appended as they are, e.g. ids "12,15" and template id 3 give
        // "...exportTpl?timestamp=<ms>&sign=<sign>&order_ids=12,15&tpl_id=3".
        String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timestamp + "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + data.get(0).getId();
        File file = new File(getContext().getExternalFilesDir(null).getPath());
        if (!file.exists()) {
            file.mkdir();
        }
        // The name is file_name_id followed by a fixed suffix and ".xlsx", so exports with equal
        // file_name_id resolve to the same file.
        String file_name = file_name_id + "发货单.xlsx";
        File saveFile = new File(file, file_name);
        MyLog.i("保存网址：" + url);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
            @Override
            public void onOk() {
                // getActivity() is null once the fragment is detached; in that case no dialog or
                // view work is attempted.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            // Runs on the UI thread because it hides the dialog and launches a
                            // viewer for the saved file.
                            OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath(), true);
                        }
                    });
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            showMessage("请求失败！");
                        }
                    });
                }
            }
        });
    }

    /**
     * Lets the user choose the template: pos from onSaveClick indexes data, and then the same
     * sign, download and open steps as expordTel run with data.get(pos).
     */
    protected void showDialog(String file_name_id, String ids, List<TempModel> data) {
        new ShowModelDialog(getActivity(), data)
                .setOnCheckClickListener(new ShowModelDialog.OnCheckClickListener() {
                    @Override
                    public void onSaveClick(int pos) {
                        showProgressDialog();

                        String timestamp = String.valueOf(System.currentTimeMillis());
                        Map<String, Object> map = new HashMap<>();
                        map.put("timestamp", timestamp);
                        map.put("order_ids", ids);
                        map.put("tpl_id", data.get(pos).getId());
                        String sign = SignUtil.getSign(map);
                        String url = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timestamp + "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + data.get(pos).getId();
                        File file = new File(getContext().getExternalFilesDir(null).getPath());
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        String file_name = file_name_id + "发货单.xlsx";
                        // Resolves to the same file as the File(file, file_name) form in
                        // expordTel.
                        File saveFile = new File(file + "/" + file_name);
                        MyLog.i("保存网址：" + url);
                        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
                        OkHttp3Util.download(getActivity(), url, saveFile, new OkHttp3Util.MyDownloadCallback() {
                            @Override
                            public void onOk() {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideProgressDialog();
                                            OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath(), true);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError() {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideProgressDialog();
                                            showMessage("请求失败！");
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
    }
}
