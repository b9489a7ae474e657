/*
 * Holds static lookup tables shared across screens: drawable resource ids from R.mipmap and
 * Chinese label strings for menus, tabs, order states, filters and form choices. Several arrays
 * are read by the same index as a partner array, so their lengths and order must stay aligned when
 * one is edited. All values are assigned when the class is loaded; nothing here is computed.
 */
package qiso.czc.utils.czc_version10;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.R;

public class AppConfigs {

	/**
	 * Copied from ApiConfig.baseUrl when this class is initialised; it is a separate static
	 * String, so a later reassignment of ApiConfig.baseUrl is not seen here, and reassigning this
	 * field does not change ApiConfig.
	 */
	public static String baseUrl = ApiConfig.baseUrl;

	/**
	 * The arrays are final only as references, so a caller writing into an element changes it for
	 * every other reader.
	 */
	public static final int[] braIcons = {
			R.mipmap.bra_icon_,
			R.mipmap.underwear_icon_,
			R.mipmap.homeclothes_icon_,
			R.mipmap.girdle_icon_,
			R.mipmap.t_shit_icon_,
			R.mipmap.thermal_underwear_icon_,
			R.mipmap.falsies_icon_
	};

	/**
	 * Three entries in the same order as homeTabNames: index 0 recommended goods, 1 presale goods,
	 * 2 group-order goods.
	 */
	public static final int[] homeBannerIcons = {
			R.mipmap.home_recommend_img,
			R.mipmap.home_presalshop,
			R.mipmap.home_pindanshop
	};

	public static final String[] homeTabNames = {"推荐商品", "预售商品", "拼单商品"};

	public static final int[] categoryIcons = {
			R.mipmap.siut_icon_,
			R.mipmap.moulding_icon_,
			R.mipmap.sleep_icon_,
			R.mipmap.sport_icon_,
			R.mipmap.sex_icon_,
			R.mipmap.scok_icon_
	};

	public static final int[] productImages = {
			R.mipmap.bra_,
			R.mipmap.underwear_,
			R.mipmap.thermals_,
			R.mipmap.sleepwear_,
			R.mipmap.swimwear_,
			R.mipmap.vest_,
			R.mipmap.socks_,
			R.mipmap.body_sculpting_,
			R.mipmap.chest_paste_,
			R.mipmap.sex_underwear_,
			R.mipmap.all_collocation_,
			R.mipmap.scarf_
	};

	/**
	 * Paired with myMenuIcons by index, five entries each; for example, index 1 is the
	 * address-management label and the address icon.
	 */
	public static final String[] myMenuNames = {"订单管理", "地址管理", "收藏夹", "我的抵扣券", "帮助中心"};
	public static final int[] myMenuIcons = {
			R.mipmap.list_icon_,
			R.mipmap.adress_icon_,
			R.mipmap.collect_icon_,
			R.mipmap.favourable_icon_,
			R.mipmap.help_icon_
	};

	public static final int[] myMenuIconsNormal = {
			R.mipmap.my_commodity_icon_nor,
			R.mipmap.my_activity_icon_nor,
			R.mipmap.my_customerservice_icon_nor1,
			R.mipmap.my_consultation_icon_nor1,
			R.mipmap.my_help_icon_nor1
	};

	public static final int[] serviceIcons = {
			R.mipmap.hlb_about_goods,
			R.mipmap.my_customerservice_icon_nor,
			R.mipmap.my_consultation_icon_nor,
			R.mipmap.my_help_icon_nor
	};

	public static final int[] supplierIcons = {
			R.mipmap.mypayment1,
			R.mipmap.mysupplier2,
			R.mipmap.mysupplierreceiv4,
			R.mipmap.mysupplierevaluat3,
			R.mipmap.mysupplierre5
	};

	/**
	 * Paired by index with businessMenuIcons, five entries each; the order-management and
	 * help-centre entries reuse the same icons as the personal menu.
	 */
	public static final String[] businessMenuNames = {"订单管理", "商品管理", "活动报名", "收支查询", "帮助中心"};
	public static final int[] businessMenuIcons = {
			R.mipmap.list_icon_,
			R.mipmap.shopbag_icon_,
			R.mipmap.party_icon_,
			R.mipmap.expenses_icon_,
			R.mipmap.help_icon_
	};

	public static final String[] productSaleTitles = {"全球领先", "多品类强势入驻", "全球领先", "全球领先", "youpinhui"};
	public static final String[] brandSlogans = {
			"好货汇购平台", "采购更加丰富，货品更加多样", "正品大牌优惠多", "让你采购新品无忧", "精选品牌商品"
	};

	public static final String[] orderAmountRanges = {
			"0-30万", "30-100万", "100-300万", "300-500万", "500-1000万", "1000万以上"
	};

	public static final String[] shopAreaRanges = {
			"50平米以下", "50-100平米", "100-200平米", "200平米以上"
	};

	public static final String[] locationTypes = {
			"高档消费区", "步行街", "闹市区", "一般商业区"
	};

	public static final String[] storeTypes = {"社区店", "复合店", "专卖店"};

	public static final String[] storeCategories = {
			"女鞋专卖店", "男鞋专卖店", "男女鞋店", "混合店（鞋/箱包/服/饰品等)", "箱包店", "其它"
	};

	/**
	 * Both status label arrays have five entries in the same stage order, one with pending wording
	 * and one with not-yet wording, and both end with the same refund/after-sales label.
	 */
	public static final String[] pendingStatusLabels = {"待付款", "待拼团", "待发货", "待收货", "退款/售后"};
	public static final String[] unpaidStatusLabels = {"未付款", "未成团", "未发货", "未收货", "退款/售后"};

	public static final String[] refundTypes = {"退货退款", "仅退款"};
	public static final String[] receiptStatuses = {"未收到货", "已收到货"};

	public static final String[] complaintReasons = {
			"空包裹/少货", "未按约定时间发货", "快递无跟踪记录", "快递一直未收到"
	};

	public static final String[] returnReasons = {
			"效果不好/不喜欢", "做工瑕疵", "颜色/款式/型号等描述不符", "商品少件/破损/污渍等", "其他"
	};

	public static final String[] expressCompanies = {"顺丰", "韵达", "EMS", "新邦"};

	public static final String[] settingsItems = {
			"消息提醒设置", "店铺信息", "安全管理", "清除缓存", "意见反馈", "给我们鼓励", "关于我们", "当前版本"
	};

	public static final int[] terminalIcons = {
			R.mipmap.supplier1,
			R.mipmap.termina2,
			R.mipmap.termina3,
			R.mipmap.termina4,
			R.mipmap.termina5,
			R.mipmap.termina6,
			R.mipmap.termina7,
			R.mipmap.termina8
	};

	public static final String[] serviceItems = {"服务热线", "在线客服", "意见反馈"};

	public static final int[] homeEntryIcons = {R.mipmap.zhanhui, R.mipmap.city};

	public static final int[] messageIcons = {
			R.mipmap.system_icon_,
			R.mipmap.campaign_icon_,
			R.mipmap.shopping_icon_
	};
	/**
	 * Same order as messageIcons: system notice, activity enquiry, trade reminder.
	 */
	public static final String[] messageTypes = {"系统通知", "活动咨询", "交易提醒"};

	public static final String[] exhibitionMenuNames = {"展会信息", "商圈选择"};
	public static final String[] favoriteMenuNames = {"收藏夹", "地址管理", "服务咨询", "在线客服", "帮助中心"};
	public static final String[] supplierMenuNames = {"商品管理", "财务管理", "在线客服", "帮助中心"};

	/**
	 * Seven filters against six in orderFilterLabels; indices 0 to 5 match in meaning, and index
	 * 6, the completed-trade filter, exists only here.
	 */
	public static final String[] orderFilterNames = {
			"全部", "未付款", "未成团", "未发货", "未收货", "未评价", "交易完成"
	};

	public static final String[] orderFilterLabels = {"全部", "待付款", "待拼团", "待发货", "待收货", "待评价"};
	public static final String[] productStatusNames = {"销售中", "待上架", "待审核"};
}
