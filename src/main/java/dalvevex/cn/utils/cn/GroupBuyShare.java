package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.WeChatMiniProgramShare;

/**
 * The dalvevex screens' name for WeChatMiniProgramShare (sharing a group buy).
 */
public class GroupBuyShare extends WeChatMiniProgramShare {
}
