// Part of the back-end stand-in (see StubServer): the web pages the app opens (utils/ApiUrls), each a plain HTML page
// with its title.
package stubserver;

final class PageApi {
    /** path under h5/, title */
    private static final String[][] PAGES = {
            {"agreement", "用户协议"}, {"help_login", "登录帮助"}, {"help_center", "帮助中心"}, {"gift", "福利"},
            {"qxb_intro", "小助手介绍"}, {"qxb", "小助手"}, {"mt", "帽厅介绍"}, {"about", "关于我们"},
            {"security", "安全中心"}, {"rules", "服务条款"}, {"recharge_rule", "充值规则"},
            {"withdraw_help", "提现说明"}, {"contract", "电子合同"}, {"contract_help", "合同帮助"},
            {"energy_explain", "征能值说明"}, {"feedback", "工作日志"}, {"resume", "简历详情"}, {"job", "职位详情"}};

    private PageApi() {
    }

    static void install(final StubServer s) {
        for (final String[] page : PAGES) {
            s.on("h5/" + page[0], call -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1]
                    + "</title></head><body><h1>" + page[1] + "</h1></body></html>");
        }
    }
}
