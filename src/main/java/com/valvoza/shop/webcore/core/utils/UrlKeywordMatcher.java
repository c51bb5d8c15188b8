/*
 * Reports whether a URL contains any entry from a fixed keyword table as a plain substring.
 */
package com.valvoza.shop.webcore.core.utils;

public class UrlKeywordMatcher {
    /**
     * url 关键词表
     */
    public static String[] urlKeywords;

    static {
        // Public and non-final, so other code can replace or edit the table that containsKeyword
        // scans.
        urlKeywords = new String[]{
                "pay/get_info_before_auth",
                "login_and_redirect",
                "pay/get_info_after_auth",
                "outLoginHint",
                "homepage/20",
                "goods/detail_404",
                "promo_code/poster",
                "goods/goods_detail/",
                "/inviteCard/",
                "diaryDetail",
                "/evaluation_wechat/examination/entranceList/",
                "/evaluation_wechat/courseExerciseList/",
                "/evaluation_wechat/customize_form/",
                "redeem_index?code_type=2",
                "redeem_index?code_type=1",
                "landing_material_app",
                "landing_thank_app",
                "is_redirect=1"
        };
    }

    /**
     * 是否包含关键词
     *
     * @param url url
     */
    public static boolean containsKeyword(String url) {
        boolean finded = false;
        for (String keyword : urlKeywords) {
            if (url.contains(keyword)) finded = true;
        }
        return finded;
    }
}
