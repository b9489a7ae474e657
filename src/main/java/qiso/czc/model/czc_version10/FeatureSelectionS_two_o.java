/*
 * Holds a JSON response in plain public fields, shaped for Gson binding. Each field maps to the
 * JSON member of the same name unless a @SerializedName gives another key. The top level is an
 * envelope: status codes, a date string, one aggregate price object and a list of per-item
 * ResultsBean records. Each record carries flat scalars, typed and untyped lists, a price trio and
 * two small objects keyed by fixed digit strings. Data only goes in and out through the fields or
 * the matching getters and setters. No method computes, validates or links values, so every rule
 * between fields falls to the code that reads them.
 */
package qiso.czc.model.czc_version10;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 筛选项获取后的Model
 */
public class FeatureSelectionS_two_o {

    /**
     * If the JSON omits this member, or sends null, it stays 0. A reader therefore cannot tell a
     * missing flag from an explicit 0. ResultsBean has its own field with this name, and nothing
     * copies one value into the other.
     */
    public int priceQuoteFlag;

    /**
     * Like every getter in this file, it returns the stored value unchanged, with no default
     * substitution or conversion.
     */
    public int getPriceQuoteFlag() {
        return priceQuoteFlag;
    }

    /**
     * Like every setter here, it assigns without any range check. Writing the public field
     * directly has the same effect, so readers see values exactly as set by either path.
     */
    public void setPriceQuoteFlag(int priceQuoteFlag) {
        this.priceQuoteFlag = priceQuoteFlag;
    }

    /**
     * A single object, not a list. It is null when the JSON leaves it out, so readers must check
     * it before reaching its prices.
     */
    public OrderNumAndPriceBySkuBean orderNumAndPriceBySku;
    /**
     * error and status are raw ints, and nothing here maps them to outcomes. A JSON value with a
     * fraction, or one outside int range, makes Gson fail the whole parse instead of truncating
     * it.
     */
    public int error;
    public int status;
    /**
     * Kept as the raw text. It is never parsed into a date type, so any check of its format is up
     * to the reader.
     */
    public String date;
    /**
     * The element type is concrete, so Gson builds one ResultsBean per array element. An empty
     * JSON array gives an empty list, while an absent member leaves the field null.
     */
    public List<ResultsBean> results;

    /**
     * Returns the stored reference rather than a copy, so changes made to the returned bean show
     * in this envelope.
     */
    public OrderNumAndPriceBySkuBean getOrderNumAndPriceBySku() {
        return orderNumAndPriceBySku;
    }

    /**
     * Stores the caller's object itself, so later edits to it are visible through this envelope.
     */
    public void setOrderNumAndPriceBySku(OrderNumAndPriceBySkuBean orderNumAndPriceBySku) {
        this.orderNumAndPriceBySku = orderNumAndPriceBySku;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the live list, so adding, removing or reordering through it changes this envelope's
     * results.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Keeps the passed list reference as is, with no copy and no null check. Passing null makes
     * getResults return null.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * An aggregate count and price range held as four ints. As a static nested class with only the
     * implicit no-argument constructor, Gson can create it without an enclosing instance.
     */
    public static class OrderNumAndPriceBySkuBean {
        /**
         * Defaults to 0 when absent, like the three price ints below.
         */
        public int orderNum;
        /**
         * Nothing here checks that minPrice is at most maxPrice, or that price lies between them.
         * Any of the three may hold any int value sent.
         */
        public int minPrice;
        public int maxPrice;
        public int price;

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(int minPrice) {
            this.minPrice = minPrice;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(int maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * One item record. A missing int reads as 0, a missing boolean as false, and a missing String,
     * List or nested bean as null. Gson skips JSON members that no field names rather than
     * rejecting them.
     */
    public static class ResultsBean {

        /**
         * The id fields are Strings, so the value is kept as the text sent. Gson also accepts a
         * JSON number here and stores its text form.
         */
        public String companyId;
        public String companyUserId;
        /**
         * This record's own flag, separate from the envelope-level priceQuoteFlag. Each result in
         * the list can hold a different value.
         */
        public int priceQuoteFlag;
        /**
         * totalStock and availableStock are separate ints. Nothing here keeps availableStock at or
         * below totalStock, or either of them non-negative.
         */
        public int totalStock;
        public int availableStock;
        public String nativeCountry;
        public String noThroughReason;
        /**
         * minQuantity and quantityOrdered are stored as sent. Nothing compares them or enforces a
         * lower bound.
         */
        public int minQuantity;
        public int quantityOrdered;
        public String defaultRecieveCity;
        public String deliverCity;
        public String deliverProvice;
        /**
         * Stored as a String even where it may hold a number of days, so a reader doing arithmetic
         * on it must parse it first.
         */
        public String arrivalDay;
        /**
         * An int code kept as sent. No enum or check here limits it to a known set.
         */
        public int crossBorderType;
        public int totalCount;
        public String couponId;
        public String actid;
        /**
         * alarmTotalValue and alarmFlag are stored independently, and nothing here ties the flag
         * to the value.
         */
        public int alarmTotalValue;
        public int alarmFlag;
        /**
         * ifDelete and ifImport are int flags, not booleans. Any int binds, and absence reads as
         * 0.
         */
        public int ifDelete;
        public int ifImport;
        public String declareOrderNum;
        public String declareOrderImage;
        public String importDetailUrl;
        public String importPort;
        public String importPortId;
        /**
         * Stored as an int. A JSON true or false here would fail the parse, because the field is
         * not boolean.
         */
        public int isActivity;
        public String goodStatusTd;
        public int hasSetSample;
        /**
         * The only boolean field in the file. Its getter uses the isMerchant form, which has no
         * effect on Gson, since Gson binds through the field.
         */
        public boolean merchant;
        public int actPrice;
        public int maxDiscountAmount;
        public int supplyType;
        /**
         * The only double field in the file, so a fractional JSON number is kept here. Every other
         * numeric field is an int, and a fraction sent to one of those fails the parse.
         */
        public double customsTax;
        public int importTax;
        /**
         * The item-level and store-level groups mirror each other as desc, flag, money and num.
         * The groups are stored separately, and nothing here chooses between them.
         */
        public String itemMixedDesc;
        public int itemMixedFlag;
        public int itemMixedMoney;
        public int itemMixedNum;
        public String storeMixedDesc;
        public int storeMixedFlag;
        public int storeMixedMoney;
        public int storeMixedNum;
        /**
         * The three order ints and their time strings are stored independently, with no sorting or
         * comparison done in this class.
         */
        public int recommendOrder;
        public int supplierOrder;
        public int categoryOrder;
        /**
         * Times stay as Strings, untouched by any parsing, so their format is whatever the JSON
         * carried.
         */
        public String supplierOrderTime;
        public String categoryOrderTime;
        public int suggestedPrice;
        public String updateUserId;
        /**
         * singleMinNum, countMinNum and minTotalAmount are stored independently. No method applies
         * them to a quantity or total.
         */
        public int singleMinNum;
        public int countMinNum;
        public int minTotalAmount;
        public int minPrice;
        public int maxPrice;
        /**
         * Three numFrom and price pairs held as six plain ints. No ordering between the pairs is
         * enforced, and a missing pair reads as 0 and 0.
         */
        public int numFrom1;
        public int price1;
        public int numFrom2;
        public int price2;
        public int numFrom3;
        public int price3;
        public String channelId;
        public String channelName;
        public String goodsName;
        public String detailDescriptionText;
        public String qualityId;
        public String qualityName;
        public String qualityCaption;
        public int countryId;
        public String countryImgUrl;
        /**
         * Declared as a String, not a boolean or int, so a reader must interpret its text.
         */
        public String collect;
        public int bought;
        public int saleNum;
        public String pindanEndDate;
        public String measurementUnit;
        /**
         * Kept as the text sent. This class never reads a clock, so any time comparison must use
         * this value or another source.
         */
        public String nowtime;
        /**
         * The presale fields are separate scalars. Nothing here checks that the date strings are
         * in order, or that preOrder agrees with them.
         */
        public int preOrder;
        public String preStartDate;
        public String finalPaymentStartDate;
        public String preOrderTime;
        public int presellDeliveryDay;
        public int presellPayType;
        /**
         * Seckill times are Strings, and seckillPrice and seckillQuotaNumber are ints. No method
         * decides from them whether a seckill is active.
         */
        public String seckillStartTime;
        public String seckillEndTime;
        public String seckillId;
        public int seckillPrice;
        public int seckillQuotaNumber;
        public int minNumFrom;
        public int goodsAssociatedSort;
        /**
         * earnest and minEarnestAmount are plain ints with no relation enforced between them.
         */
        public int earnest;
        public int minEarnestAmount;
        /**
         * Only these three numbered image keys bind. Any other numbered image key in the JSON is
         * dropped by Gson.
         */
        public String goodImg1;
        public String goodImg4;
        public String goodImg5;
        /**
         * A per-record price trio, separate from the envelope's orderNumAndPriceBySku, which also
         * carries orderNum. The two are different types.
         */
        public OrderNumAndPriceSkuBean orderNumAndPriceSku;
        public String firstInsaleTime;
        /**
         * A typed list, so each element becomes a SkuListBean.
         */
        public List<SkuListBean> skuList;
        /**
         * Wildcard lists give Gson no element type, so it falls back to Object. JSON objects
         * arrive as maps, numbers as Double and strings as String, and callers must cast each
         * element.
         */
        public List<?> pNameColor;
        public List<?> sdSkuAttrValues;
        public List<?> sdSkuAttrColorValues;
        /**
         * Unlike the wildcard lists around it, its elements are typed as String.
         */
        public List<String> pTitles;
        public List<?> pNameSize;
        public List<?> skuAttributes;
        /**
         * pColor and pColorImg are single objects, not lists. Each binds two members under fixed
         * digit-string keys.
         */
        public PColorBean pColor;
        public List<?> skuColorAttributes;
        public List<?> skus;
        public List<?> goodsSelectedAttributes;
        public List<?> categoryAttributes;
        public List<?> brands;
        public List<?> freighttemplets;
        public List<?> goodsAttributes;
        public List<?> addPName;
        public List<?> couponList;
        public List<?> carouselImages;
        /**
         * Null when absent, like pColor. Readers must check both before reading their values.
         */
        public PColorImgBean pColorImg;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyUserId() {
            return companyUserId;
        }

        public void setCompanyUserId(String companyUserId) {
            this.companyUserId = companyUserId;
        }

        public int getPriceQuoteFlag() {
            return priceQuoteFlag;
        }

        public void setPriceQuoteFlag(int priceQuoteFlag) {
            this.priceQuoteFlag = priceQuoteFlag;
        }

        public int getTotalStock() {
            return totalStock;
        }

        public void setTotalStock(int totalStock) {
            this.totalStock = totalStock;
        }

        public int getAvailableStock() {
            return availableStock;
        }

        public void setAvailableStock(int availableStock) {
            this.availableStock = availableStock;
        }

        public String getNativeCountry() {
            return nativeCountry;
        }

        public void setNativeCountry(String nativeCountry) {
            this.nativeCountry = nativeCountry;
        }

        public String getNoThroughReason() {
            return noThroughReason;
        }

        public void setNoThroughReason(String noThroughReason) {
            this.noThroughReason = noThroughReason;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public void setMinQuantity(int minQuantity) {
            this.minQuantity = minQuantity;
        }

        public int getQuantityOrdered() {
            return quantityOrdered;
        }

        public void setQuantityOrdered(int quantityOrdered) {
            this.quantityOrdered = quantityOrdered;
        }

        public String getDefaultRecieveCity() {
            return defaultRecieveCity;
        }

        public void setDefaultRecieveCity(String defaultRecieveCity) {
            this.defaultRecieveCity = defaultRecieveCity;
        }

        public String getDeliverCity() {
            return deliverCity;
        }

        public void setDeliverCity(String deliverCity) {
            this.deliverCity = deliverCity;
        }

        public String getDeliverProvice() {
            return deliverProvice;
        }

        public void setDeliverProvice(String deliverProvice) {
            this.deliverProvice = deliverProvice;
        }

        public String getArrivalDay() {
            return arrivalDay;
        }

        public void setArrivalDay(String arrivalDay) {
            this.arrivalDay = arrivalDay;
        }

        public int getCrossBorderType() {
            return crossBorderType;
        }

        public void setCrossBorderType(int crossBorderType) {
            this.crossBorderType = crossBorderType;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getActid() {
            return actid;
        }

        public void setActid(String actid) {
            this.actid = actid;
        }

        public int getAlarmTotalValue() {
            return alarmTotalValue;
        }

        public void setAlarmTotalValue(int alarmTotalValue) {
            this.alarmTotalValue = alarmTotalValue;
        }

        public int getAlarmFlag() {
            return alarmFlag;
        }

        public void setAlarmFlag(int alarmFlag) {
            this.alarmFlag = alarmFlag;
        }

        public int getIfDelete() {
            return ifDelete;
        }

        public void setIfDelete(int ifDelete) {
            this.ifDelete = ifDelete;
        }

        public int getIfImport() {
            return ifImport;
        }

        public void setIfImport(int ifImport) {
            this.ifImport = ifImport;
        }

        public String getDeclareOrderNum() {
            return declareOrderNum;
        }

        public void setDeclareOrderNum(String declareOrderNum) {
            this.declareOrderNum = declareOrderNum;
        }

        public String getDeclareOrderImage() {
            return declareOrderImage;
        }

        public void setDeclareOrderImage(String declareOrderImage) {
            this.declareOrderImage = declareOrderImage;
        }

        public String getImportDetailUrl() {
            return importDetailUrl;
        }

        public void setImportDetailUrl(String importDetailUrl) {
            this.importDetailUrl = importDetailUrl;
        }

        public String getImportPort() {
            return importPort;
        }

        public void setImportPort(String importPort) {
            this.importPort = importPort;
        }

        public String getImportPortId() {
            return importPortId;
        }

        public void setImportPortId(String importPortId) {
            this.importPortId = importPortId;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public String getGoodStatusTd() {
            return goodStatusTd;
        }

        public void setGoodStatusTd(String goodStatusTd) {
            this.goodStatusTd = goodStatusTd;
        }

        public int getHasSetSample() {
            return hasSetSample;
        }

        public void setHasSetSample(int hasSetSample) {
            this.hasSetSample = hasSetSample;
        }

        /**
         * Returns false both when the JSON sent false and when it omitted the member.
         */
        public boolean isMerchant() {
            return merchant;
        }

        public void setMerchant(boolean merchant) {
            this.merchant = merchant;
        }

        public int getActPrice() {
            return actPrice;
        }

        public void setActPrice(int actPrice) {
            this.actPrice = actPrice;
        }

        public int getMaxDiscountAmount() {
            return maxDiscountAmount;
        }

        public void setMaxDiscountAmount(int maxDiscountAmount) {
            this.maxDiscountAmount = maxDiscountAmount;
        }

        public int getSupplyType() {
            return supplyType;
        }

        public void setSupplyType(int supplyType) {
            this.supplyType = supplyType;
        }

        /**
         * Returns the double as parsed, with no rounding. Callers formatting it for money must
         * choose their own precision.
         */
        public double getCustomsTax() {
            return customsTax;
        }

        public void setCustomsTax(double customsTax) {
            this.customsTax = customsTax;
        }

        public int getImportTax() {
            return importTax;
        }

        public void setImportTax(int importTax) {
            this.importTax = importTax;
        }

        public String getItemMixedDesc() {
            return itemMixedDesc;
        }

        public void setItemMixedDesc(String itemMixedDesc) {
            this.itemMixedDesc = itemMixedDesc;
        }

        public int getItemMixedFlag() {
            return itemMixedFlag;
        }

        public void setItemMixedFlag(int itemMixedFlag) {
            this.itemMixedFlag = itemMixedFlag;
        }

        public int getItemMixedMoney() {
            return itemMixedMoney;
        }

        public void setItemMixedMoney(int itemMixedMoney) {
            this.itemMixedMoney = itemMixedMoney;
        }

        public int getItemMixedNum() {
            return itemMixedNum;
        }

        public void setItemMixedNum(int itemMixedNum) {
            this.itemMixedNum = itemMixedNum;
        }

        public String getStoreMixedDesc() {
            return storeMixedDesc;
        }

        public void setStoreMixedDesc(String storeMixedDesc) {
            this.storeMixedDesc = storeMixedDesc;
        }

        public int getStoreMixedFlag() {
            return storeMixedFlag;
        }

        public void setStoreMixedFlag(int storeMixedFlag) {
            this.storeMixedFlag = storeMixedFlag;
        }

        public int getStoreMixedMoney() {
            return storeMixedMoney;
        }

        public void setStoreMixedMoney(int storeMixedMoney) {
            this.storeMixedMoney = storeMixedMoney;
        }

        public int getStoreMixedNum() {
            return storeMixedNum;
        }

        public void setStoreMixedNum(int storeMixedNum) {
            this.storeMixedNum = storeMixedNum;
        }

        public int getRecommendOrder() {
            return recommendOrder;
        }

        public void setRecommendOrder(int recommendOrder) {
            this.recommendOrder = recommendOrder;
        }

        public int getSupplierOrder() {
            return supplierOrder;
        }

        public void setSupplierOrder(int supplierOrder) {
            this.supplierOrder = supplierOrder;
        }

        public int getCategoryOrder() {
            return categoryOrder;
        }

        public void setCategoryOrder(int categoryOrder) {
            this.categoryOrder = categoryOrder;
        }

        public String getSupplierOrderTime() {
            return supplierOrderTime;
        }

        public void setSupplierOrderTime(String supplierOrderTime) {
            this.supplierOrderTime = supplierOrderTime;
        }

        public String getCategoryOrderTime() {
            return categoryOrderTime;
        }

        public void setCategoryOrderTime(String categoryOrderTime) {
            this.categoryOrderTime = categoryOrderTime;
        }

        public int getSuggestedPrice() {
            return suggestedPrice;
        }

        public void setSuggestedPrice(int suggestedPrice) {
            this.suggestedPrice = suggestedPrice;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getSingleMinNum() {
            return singleMinNum;
        }

        public void setSingleMinNum(int singleMinNum) {
            this.singleMinNum = singleMinNum;
        }

        public int getCountMinNum() {
            return countMinNum;
        }

        public void setCountMinNum(int countMinNum) {
            this.countMinNum = countMinNum;
        }

        public int getMinTotalAmount() {
            return minTotalAmount;
        }

        public void setMinTotalAmount(int minTotalAmount) {
            this.minTotalAmount = minTotalAmount;
        }

        public int getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(int minPrice) {
            this.minPrice = minPrice;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(int maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getNumFrom1() {
            return numFrom1;
        }

        public void setNumFrom1(int numFrom1) {
            this.numFrom1 = numFrom1;
        }

        public int getPrice1() {
            return price1;
        }

        public void setPrice1(int price1) {
            this.price1 = price1;
        }

        public int getNumFrom2() {
            return numFrom2;
        }

        public void setNumFrom2(int numFrom2) {
            this.numFrom2 = numFrom2;
        }

        public int getPrice2() {
            return price2;
        }

        public void setPrice2(int price2) {
            this.price2 = price2;
        }

        public int getNumFrom3() {
            return numFrom3;
        }

        public void setNumFrom3(int numFrom3) {
            this.numFrom3 = numFrom3;
        }

        public int getPrice3() {
            return price3;
        }

        public void setPrice3(int price3) {
            this.price3 = price3;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDetailDescriptionText() {
            return detailDescriptionText;
        }

        public void setDetailDescriptionText(String detailDescriptionText) {
            this.detailDescriptionText = detailDescriptionText;
        }

        public String getQualityId() {
            return qualityId;
        }

        public void setQualityId(String qualityId) {
            this.qualityId = qualityId;
        }

        public String getQualityName() {
            return qualityName;
        }

        public void setQualityName(String qualityName) {
            this.qualityName = qualityName;
        }

        public String getQualityCaption() {
            return qualityCaption;
        }

        public void setQualityCaption(String qualityCaption) {
            this.qualityCaption = qualityCaption;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public String getCountryImgUrl() {
            return countryImgUrl;
        }

        public void setCountryImgUrl(String countryImgUrl) {
            this.countryImgUrl = countryImgUrl;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public int getBought() {
            return bought;
        }

        public void setBought(int bought) {
            this.bought = bought;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public String getPindanEndDate() {
            return pindanEndDate;
        }

        public void setPindanEndDate(String pindanEndDate) {
            this.pindanEndDate = pindanEndDate;
        }

        public String getMeasurementUnit() {
            return measurementUnit;
        }

        public void setMeasurementUnit(String measurementUnit) {
            this.measurementUnit = measurementUnit;
        }

        public String getNowtime() {
            return nowtime;
        }

        public void setNowtime(String nowtime) {
            this.nowtime = nowtime;
        }

        public int getPreOrder() {
            return preOrder;
        }

        public void setPreOrder(int preOrder) {
            this.preOrder = preOrder;
        }

        public String getPreStartDate() {
            return preStartDate;
        }

        public void setPreStartDate(String preStartDate) {
            this.preStartDate = preStartDate;
        }

        public String getFinalPaymentStartDate() {
            return finalPaymentStartDate;
        }

        public void setFinalPaymentStartDate(String finalPaymentStartDate) {
            this.finalPaymentStartDate = finalPaymentStartDate;
        }

        public String getPreOrderTime() {
            return preOrderTime;
        }

        public void setPreOrderTime(String preOrderTime) {
            this.preOrderTime = preOrderTime;
        }

        public int getPresellDeliveryDay() {
            return presellDeliveryDay;
        }

        public void setPresellDeliveryDay(int presellDeliveryDay) {
            this.presellDeliveryDay = presellDeliveryDay;
        }

        public int getPresellPayType() {
            return presellPayType;
        }

        public void setPresellPayType(int presellPayType) {
            this.presellPayType = presellPayType;
        }

        public String getSeckillStartTime() {
            return seckillStartTime;
        }

        public void setSeckillStartTime(String seckillStartTime) {
            this.seckillStartTime = seckillStartTime;
        }

        public String getSeckillEndTime() {
            return seckillEndTime;
        }

        public void setSeckillEndTime(String seckillEndTime) {
            this.seckillEndTime = seckillEndTime;
        }

        public String getSeckillId() {
            return seckillId;
        }

        public void setSeckillId(String seckillId) {
            this.seckillId = seckillId;
        }

        public int getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(int seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public int getSeckillQuotaNumber() {
            return seckillQuotaNumber;
        }

        public void setSeckillQuotaNumber(int seckillQuotaNumber) {
            this.seckillQuotaNumber = seckillQuotaNumber;
        }

        public int getMinNumFrom() {
            return minNumFrom;
        }

        public void setMinNumFrom(int minNumFrom) {
            this.minNumFrom = minNumFrom;
        }

        public int getGoodsAssociatedSort() {
            return goodsAssociatedSort;
        }

        public void setGoodsAssociatedSort(int goodsAssociatedSort) {
            this.goodsAssociatedSort = goodsAssociatedSort;
        }

        public int getEarnest() {
            return earnest;
        }

        public void setEarnest(int earnest) {
            this.earnest = earnest;
        }

        public int getMinEarnestAmount() {
            return minEarnestAmount;
        }

        public void setMinEarnestAmount(int minEarnestAmount) {
            this.minEarnestAmount = minEarnestAmount;
        }

        public String getGoodImg1() {
            return goodImg1;
        }

        public void setGoodImg1(String goodImg1) {
            this.goodImg1 = goodImg1;
        }

        public String getGoodImg4() {
            return goodImg4;
        }

        public void setGoodImg4(String goodImg4) {
            this.goodImg4 = goodImg4;
        }

        public String getGoodImg5() {
            return goodImg5;
        }

        public void setGoodImg5(String goodImg5) {
            this.goodImg5 = goodImg5;
        }

        public OrderNumAndPriceSkuBean getOrderNumAndPriceSku() {
            return orderNumAndPriceSku;
        }

        public void setOrderNumAndPriceSku(OrderNumAndPriceSkuBean orderNumAndPriceSku) {
            this.orderNumAndPriceSku = orderNumAndPriceSku;
        }

        public String getFirstInsaleTime() {
            return firstInsaleTime;
        }

        public void setFirstInsaleTime(String firstInsaleTime) {
            this.firstInsaleTime = firstInsaleTime;
        }

        /**
         * Returns the live list reference, so changes made through it alter this record's
         * variants.
         */
        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show here.
         */
        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        /**
         * Elements are untyped Objects, as Gson produced them, usually maps for JSON objects.
         * Casting them to a bean type fails at runtime.
         */
        public List<?> getPNameColor() {
            return pNameColor;
        }

        public void setPNameColor(List<?> pNameColor) {
            this.pNameColor = pNameColor;
        }

        public List<?> getSdSkuAttrValues() {
            return sdSkuAttrValues;
        }

        public void setSdSkuAttrValues(List<?> sdSkuAttrValues) {
            this.sdSkuAttrValues = sdSkuAttrValues;
        }

        public List<?> getSdSkuAttrColorValues() {
            return sdSkuAttrColorValues;
        }

        public void setSdSkuAttrColorValues(List<?> sdSkuAttrColorValues) {
            this.sdSkuAttrColorValues = sdSkuAttrColorValues;
        }

        /**
         * Returns the list of Strings as bound, or null when the member was absent.
         */
        public List<String> getPTitles() {
            return pTitles;
        }

        public void setPTitles(List<String> pTitles) {
            this.pTitles = pTitles;
        }

        public List<?> getPNameSize() {
            return pNameSize;
        }

        public void setPNameSize(List<?> pNameSize) {
            this.pNameSize = pNameSize;
        }

        public List<?> getSkuAttributes() {
            return skuAttributes;
        }

        public void setSkuAttributes(List<?> skuAttributes) {
            this.skuAttributes = skuAttributes;
        }

        /**
         * Returns null when the JSON omitted the object. Its two values are themselves null when
         * their keys were missing.
         */
        public PColorBean getPColor() {
            return pColor;
        }

        public void setPColor(PColorBean pColor) {
            this.pColor = pColor;
        }

        public List<?> getSkuColorAttributes() {
            return skuColorAttributes;
        }

        public void setSkuColorAttributes(List<?> skuColorAttributes) {
            this.skuColorAttributes = skuColorAttributes;
        }

        public List<?> getSkus() {
            return skus;
        }

        public void setSkus(List<?> skus) {
            this.skus = skus;
        }

        public List<?> getGoodsSelectedAttributes() {
            return goodsSelectedAttributes;
        }

        public void setGoodsSelectedAttributes(List<?> goodsSelectedAttributes) {
            this.goodsSelectedAttributes = goodsSelectedAttributes;
        }

        public List<?> getCategoryAttributes() {
            return categoryAttributes;
        }

        public void setCategoryAttributes(List<?> categoryAttributes) {
            this.categoryAttributes = categoryAttributes;
        }

        public List<?> getBrands() {
            return brands;
        }

        public void setBrands(List<?> brands) {
            this.brands = brands;
        }

        public List<?> getFreighttemplets() {
            return freighttemplets;
        }

        public void setFreighttemplets(List<?> freighttemplets) {
            this.freighttemplets = freighttemplets;
        }

        public List<?> getGoodsAttributes() {
            return goodsAttributes;
        }

        public void setGoodsAttributes(List<?> goodsAttributes) {
            this.goodsAttributes = goodsAttributes;
        }

        public List<?> getAddPName() {
            return addPName;
        }

        public void setAddPName(List<?> addPName) {
            this.addPName = addPName;
        }

        public List<?> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<?> couponList) {
            this.couponList = couponList;
        }

        public List<?> getCarouselImages() {
            return carouselImages;
        }

        public void setCarouselImages(List<?> carouselImages) {
            this.carouselImages = carouselImages;
        }

        /**
         * Same null rules as getPColor. The two objects are read and written independently.
         */
        public PColorImgBean getPColorImg() {
            return pColorImg;
        }

        public void setPColorImg(PColorImgBean pColorImg) {
            this.pColorImg = pColorImg;
        }

        /**
         * One variant row: color and size labels, its own price and stock, and two int flags.
         * Whatever availableFlag or deleteFlag hold, the row stays in skuList, so any filtering
         * falls to the reader.
         */
        public static class SkuListBean {

            public String color;
            /**
             * Stored separately from color. Nothing here checks that the label and id agree.
             */
            public String colorAttrId;
            public String size;
            public String skuId;
            /**
             * A per-variant int, independent of the record's minPrice and maxPrice. Nothing checks
             * that it falls between them.
             */
            public int price;
            /**
             * A per-variant count. Nothing sums these rows into the record's availableStock or
             * compares the two.
             */
            public int availableStock;
            /**
             * availableFlag and deleteFlag are ints, so any value binds, and a missing one reads
             * as 0.
             */
            public int availableFlag;
            public int deleteFlag;
            /**
             * A String key kept exactly as sent.
             */
            public String skuStockPriceId;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getColorAttrId() {
                return colorAttrId;
            }

            public void setColorAttrId(String colorAttrId) {
                this.colorAttrId = colorAttrId;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getAvailableStock() {
                return availableStock;
            }

            public void setAvailableStock(int availableStock) {
                this.availableStock = availableStock;
            }

            public int getAvailableFlag() {
                return availableFlag;
            }

            public void setAvailableFlag(int availableFlag) {
                this.availableFlag = availableFlag;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getSkuStockPriceId() {
                return skuStockPriceId;
            }

            public void setSkuStockPriceId(String skuStockPriceId) {
                this.skuStockPriceId = skuStockPriceId;
            }

        }

        /**
         * A three-int price summary, shaped like OrderNumAndPriceBySkuBean without orderNum. It is
         * a distinct type, used only for the record-level orderNumAndPriceSku field.
         */
        public static class OrderNumAndPriceSkuBean {

            /**
             * Defaults to 0 when absent. No ordering against minPrice is enforced.
             */
            public int maxPrice;
            public int minPrice;
            public int price;

            public int getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(int maxPrice) {
                this.maxPrice = maxPrice;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(int minPrice) {
                this.minPrice = minPrice;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }

        public static class PColorBean {

            /**
             * The key is matched as exact text, not parsed as a number. A member name with other
             * digits, padding or a sign will not bind to this field.
             */
            @SerializedName("11490346489827")
            public String value11490346489827;

            /**
             * The second fixed key. The object is not read as a map, so binding any further key
             * needs another annotated field.
             */
            @SerializedName("11490346489830")
            public String value11490346489830;

            /**
             * Returns null if the JSON object lacked this key, or if the whole object was absent
             * and this bean was created by other code.
             */
            public String getValue11490346489827() {
                return value11490346489827;
            }

            /**
             * Assigns the value with no check on its content.
             */
            public void setValue11490346489827(String value11490346489827) {
                this.value11490346489827 = value11490346489827;
            }

            public String getValue11490346489830() {
                return value11490346489830;
            }

            public void setValue11490346489830(String value11490346489830) {
                this.value11490346489830 = value11490346489830;
            }
        }

        /**
         * Uses the same two keys as PColorBean, but as a separate type. The two JSON objects are
         * bound independently, and sharing keys does not link their values.
         */
        public static class PColorImgBean {

            /**
             * Matched as exact text, as in PColorBean. A missing member leaves this field null.
             */
            @SerializedName("11490346489827")
            public String value11490346489827;
            /**
             * The second fixed key. Other members of the JSON object are skipped.
             */
            @SerializedName("11490346489830")
            public String value11490346489830;

            /**
             * The getter order differs from the field order. Gson binding depends only on fields
             * and annotations, so this order has no effect.
             */
            public String getValue11490346489830() {
                return value11490346489830;
            }

            public void setValue11490346489830(String value11490346489830) {
                this.value11490346489830 = value11490346489830;
            }

            /**
             * Returns the value bound from the first fixed key, or null when that key was absent.
             */
            public String getValue11490346489827() {
                return value11490346489827;
            }

            /**
             * Assigns without checks, the same as writing the public field.
             */
            public void setValue11490346489827(String value11490346489827) {
                this.value11490346489827 = value11490346489827;
            }
        }
    }
}
