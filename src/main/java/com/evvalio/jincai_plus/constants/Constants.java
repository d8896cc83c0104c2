/*
 * Holds shared integer codes and unit ids, plus two membership checks: one against four fixed ids,
 * and one against a list held on BaseApplication.
 */
package com.evvalio.jincai_plus.constants;

import com.evvalio.jincai_plus.BaseApplication;

import java.util.List;

public class Constants {
    public static String LYCS_ID = "96";
    public static String LJXY_ID = "94";
    public static String XYZD_ID = "93";
    public static String XY_ID = "92";
    public final static int selCate = 3;
    public final static int addCate = 4;
    public final static int selGoods = 5;
    public final static int selGoodsPatch = 6;
    public final static int selGoodsIntoStore = 15;

    public static int takePhoto = 2420;

    /**
     * @return 是否是四个特殊单位
     */
    public static boolean isSpecial(String id) {
        // The literal-first equals keeps a null id from throwing, so null simply yields false. The
        // four ids are non-final statics, so the check follows any later reassignment.
        return LYCS_ID.equals(id) || LJXY_ID.equals(id) || XYZD_ID.equals(id) || XY_ID.equals(id);
    }

    public static boolean isSpec(String id) {
        List<String> spcAddress = BaseApplication.spcAddress;
        boolean ret = false;
        for (int i = 0; i < spcAddress.size(); i++) {
            // The scan stops at the first match. An empty list returns false.
            if (spcAddress.get(i).equals("" + id)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    //照片选择的类型
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_FILE = 3;


}
