package qiso.czc.model.czc_version10;

/**
 * Description:退款按钮编号，可在退款按钮列表中找到对应的text进行显示
 * 退款申请按钮编号
 * 包括：
 * 001.修改
 * 002.撤销申请
 * 003.投诉客服
 * 004.退款金额说明
 * 005.终端商寄样修改
 * 006.终端商上传快递信息
 * 007.供应商同意退款
 * 008.供应商上传快递信息
 * 009.供应商拒绝退款
 * 010.确认收货
 * 011.供应商上传寄样退货快递信息
 * 012.确认修改
 * 013.延期处理
 */

public class RefundButtonCode {
    // 001.修改
    public static String MODIFY = "001";
    // 002.撤销申请
    public static String CANCEL = "002";
    // 003.投诉客服
    public static String MESSAGE = "003";
    // 004.退款金额说明
    public static String WHEREABOUTSMONEY = "004";
    // 005.终端商寄样修改
    public static String TERMINALOPERATOR_APPLY_CUSTOM = "005";
    // 006.终端商上传快递信息
    public static String SEND_GOOD_TERMINALOPERATOR = "006";
    // 007.供应商同意退款
    public static String AGREE_REFUND = "007";
    // 008.供应商上传快递信息
    public static String SEND_GOOD_SUPPLIER = "008";
    // 009.供应商拒绝退款
    public static String REFUSE_REFUND = "009";
    // 010.确认收货
    public static String RECEIVED_CONFIRM = "010";
    // 011.供应商上传寄样退货快递信息
    public static String SUPPLIER_APPLY_CUSTOM = "011";
    // 012.确认修改
    public static String CONFIRM = "012";
    // 013.延期处理
    public static String EXTEND = "013";

}
