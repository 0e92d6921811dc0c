// Part of the back-end stand-in (see StubServer): the web pages the app opens (utils/ApiUrls, utils/WebUrls and
// InputFilterUtils.openPage's h5/page?id=N), each a plain HTML page with its title.
package stubserver;

final class PageApi {
    /** path under h5/, title */
    private static final String[][] PAGES = {
            {"agreement", "用户协议"}, {"help_login", "登录帮助"}, {"help_center", "帮助中心"}, {"gift", "福利"},
            {"qxb_intro", "小助手介绍"}, {"qxb", "小助手"}, {"mt", "帽厅介绍"}, {"about", "关于我们"},
            {"security", "安全中心"}, {"rules", "服务条款"}, {"recharge_rule", "充值规则"},
            {"withdraw_help", "提现说明"}, {"contract", "电子合同"}, {"contract_help", "合同帮助"},
            {"energy_explain", "征能值说明"}, {"feedback", "工作日志"}, {"resume", "简历详情"}, {"job", "职位详情"},
            {"intent_agreement", "合作意向发布协议"}, {"showcase_agreement", "展示发布协议"}, {"business", "商务合作"},
            {"business_call", "商务洽谈"}, {"business_enter", "商家入驻"}, {"buy_calltime", "购买呼叫时长"},
            {"buy_rule", "购买规则"}, {"service", "服务说明"}, {"complaint_rule", "投诉规则"}, {"report_rule", "举报规则"},
            {"trade_rule", "交易规则"}, {"trade_help", "交易帮助"}, {"invite", "邀请好友"}, {"zone_template", "专区模板"}};
    /** the pages h5/page serves: id, title */
    private static final String[][] NUMBERED = {{"10", "邀请码说明"}};

    private PageApi() {
    }

    static void install(final StubServer s) {
        for (final String[] page : PAGES) {
            s.on("h5/" + page[0], call -> html(page[1]));
        }
        // the web screen appends "?" and a random number to the URL: the id is the number it starts with
        s.on("h5/page", call -> {
            for (String[] page : NUMBERED) {
                if (page[0].equals(call.get("id").replaceFirst("\\D.*", ""))) return html(page[1]);
            }
            return 404;
        });
    }

    private static String html(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
    }
}
