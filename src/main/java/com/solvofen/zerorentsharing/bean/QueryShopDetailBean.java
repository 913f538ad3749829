/*
 * Holds a shop-detail result as plain values. The outer bean pairs a ShopBean with a
 * ProductPageBean, and the page bean carries a list of RecordsBean items. No member computes,
 * validates or converts anything: each setter stores its argument and each getter returns the
 * stored field, so every rule about the data lives in the code that fills and reads these objects.
 * No class here declares a constructor, so each is created empty through the implicit no-argument
 * constructor and then filled one property at a time. The getter and setter names follow the
 * JavaBeans pattern.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Both fields start as null, so check getShop() and getProductPage() before chaining into them. If
 * no page was set, for example, getProductPage().getRecords() throws NullPointerException.
 */
public class QueryShopDetailBean {

    /**
     * shop and productPage are set independently. No code links this ShopBean to the shopId values
     * held in the page's records.
     */
    private ShopBean shop;
    private ProductPageBean productPage;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public ProductPageBean getProductPage() {
        return productPage;
    }

    public void setProductPage(ProductPageBean productPage) {
        this.productPage = productPage;
    }

    /**
     * Because this is a static nested class, it can be created without an outer instance, as new
     * QueryShopDetailBean.ShopBean(). It holds only its own fields and has no reference back to
     * the outer bean or to the product page.
     */
    public static class ShopBean {

        /**
         * Every field here except logo, name and serviceTel is typed Object, so any value type can
         * be stored. A reader must test with instanceof or cast before using one. All fields start
         * as null, and null is the only sign that a value was never set.
         */
        private Object approvalTime;
        private Object background;
        private Object channelGroupCode;
        private Object cityPartner;
        private Object contractPhoto;
        private Object contractTime;
        /**
         * The time fields (approvalTime, contractTime, createTime, deleteTime, endTime,
         * lockedTime, registTime, startTime, updateTime) are Object, so a number, a String or a
         * date object would all fit. Check the runtime type before formatting or comparing them.
         */
        private Object createTime;
        private Object deleteTime;
        private Object description;
        private Object enableInsured;
        private Object enableYidun;
        private Object endTime;
        /**
         * id and shopId are separate fields with separate accessors. Setting one never updates the
         * other, so code that needs both must set both.
         */
        private Object id;
        private Object isDisabled;
        private Object isHighQuality;
        private Object isLocked;
        private Object isModify;
        private Object isPhoneExamination;
        private Object isSigning;
        private Object lockedTime;
        /**
         * logo, name and serviceTel are the only String fields in this class. They can be used as
         * text without a cast, but they are still null until set.
         */
        private String logo;
        private Object mainCategoryId;
        private String name;
        private Object reason;
        private Object recvMsgTel;
        private Object registTime;
        private String serviceTel;
        private Object shopContractLink;
        private Object shopId;
        private Object shopTypeId;
        private Object startTime;
        private Object status;
        private Object updateTime;
        private Object userEmail;
        private Object userName;
        private Object userTel;
        private Object zfbCode;
        private Object zfbName;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(Object deleteTime) {
            this.deleteTime = deleteTime;
        }

        public Object getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(Object approvalTime) {
            this.approvalTime = approvalTime;
        }

        public Object getBackground() {
            return background;
        }

        public void setBackground(Object background) {
            this.background = background;
        }

        public Object getChannelGroupCode() {
            return channelGroupCode;
        }

        public void setChannelGroupCode(Object channelGroupCode) {
            this.channelGroupCode = channelGroupCode;
        }

        public Object getCityPartner() {
            return cityPartner;
        }

        public void setCityPartner(Object cityPartner) {
            this.cityPartner = cityPartner;
        }

        public Object getContractPhoto() {
            return contractPhoto;
        }

        public void setContractPhoto(Object contractPhoto) {
            this.contractPhoto = contractPhoto;
        }

        public Object getContractTime() {
            return contractTime;
        }

        public void setContractTime(Object contractTime) {
            this.contractTime = contractTime;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getEnableInsured() {
            return enableInsured;
        }

        public void setEnableInsured(Object enableInsured) {
            this.enableInsured = enableInsured;
        }

        public Object getEnableYidun() {
            return enableYidun;
        }

        public void setEnableYidun(Object enableYidun) {
            this.enableYidun = enableYidun;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        /**
         * Because the field is named isDisabled and typed Object rather than boolean, the
         * accessors are getIsDisabled/setIsDisabled and the JavaBeans property name is isDisabled,
         * not disabled. The same holds for the other is-prefixed fields below.
         */
        public Object getIsDisabled() {
            return isDisabled;
        }

        public void setIsDisabled(Object isDisabled) {
            this.isDisabled = isDisabled;
        }

        public Object getIsHighQuality() {
            return isHighQuality;
        }

        public void setIsHighQuality(Object isHighQuality) {
            this.isHighQuality = isHighQuality;
        }

        public Object getIsLocked() {
            return isLocked;
        }

        public void setIsLocked(Object isLocked) {
            this.isLocked = isLocked;
        }

        public Object getIsModify() {
            return isModify;
        }

        public void setIsModify(Object isModify) {
            this.isModify = isModify;
        }

        public Object getIsPhoneExamination() {
            return isPhoneExamination;
        }

        public void setIsPhoneExamination(Object isPhoneExamination) {
            this.isPhoneExamination = isPhoneExamination;
        }

        public Object getIsSigning() {
            return isSigning;
        }

        public void setIsSigning(Object isSigning) {
            this.isSigning = isSigning;
        }

        /**
         * lockedTime is a separate field from isLocked. Setting the flag leaves the time unchanged
         * and the reverse is also true, so code changing one decides itself whether to change the
         * other.
         */
        public Object getLockedTime() {
            return lockedTime;
        }

        public void setLockedTime(Object lockedTime) {
            this.lockedTime = lockedTime;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Object getMainCategoryId() {
            return mainCategoryId;
        }

        public void setMainCategoryId(Object mainCategoryId) {
            this.mainCategoryId = mainCategoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public Object getRecvMsgTel() {
            return recvMsgTel;
        }

        public void setRecvMsgTel(Object recvMsgTel) {
            this.recvMsgTel = recvMsgTel;
        }

        public Object getRegistTime() {
            return registTime;
        }

        public void setRegistTime(Object registTime) {
            this.registTime = registTime;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public Object getShopContractLink() {
            return shopContractLink;
        }

        public void setShopContractLink(Object shopContractLink) {
            this.shopContractLink = shopContractLink;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public Object getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(Object shopTypeId) {
            this.shopTypeId = shopTypeId;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(Object userEmail) {
            this.userEmail = userEmail;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getUserTel() {
            return userTel;
        }

        public void setUserTel(Object userTel) {
            this.userTel = userTel;
        }

        public Object getZfbCode() {
            return zfbCode;
        }

        public void setZfbCode(Object zfbCode) {
            this.zfbCode = zfbCode;
        }

        public Object getZfbName() {
            return zfbName;
        }

        public void setZfbName(Object zfbName) {
            this.zfbName = zfbName;
        }
    }

    /**
     * Holds one page of product records plus four int counters. No method derives one counter from
     * another or checks them against the list. For example, after setRecords with 3 items and
     * setTotal(25), getRecords().size() is 3 while getTotal() still returns 25.
     */
    public static class ProductPageBean {

        /**
         * current, pages, size and total are primitives, so each reads as 0 until set, and an
         * unset counter cannot be told apart from a real zero.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * The wildcard type accepts a List of any element type. Through this reference, however,
         * elements can only be read as Object, and nothing except null can be added.
         */
        private List<?> orders;
        /**
         * records is null until setRecords is called, which is a different state from an empty
         * list, so loops over getRecords() need a null check first.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * The stored list itself is returned, not a copy. Changes a caller makes through it are
         * seen by every later reader of this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * The given list reference is kept as is, so later changes to the caller's list also show
         * up here.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Static nested inside ProductPageBean, so its full name is
         * QueryShopDetailBean.ProductPageBean.RecordsBean. Each instance is one entry of the
         * records list and holds no reference to its page or shop.
         */
        public static class RecordsBean {

            /**
             * Most fields are Object and start as null. The typed ones are productId, src and name
             * (String), labels (List<String>), lowestSalePrice (double), and minRentCycle and
             * salesVolume (int).
             */
            private Object additionals;
            private Object addIds;
            private Object buyOutSupport;
            private Object categoryId;
            private Object channelGroupCode;
            private Object channelGroupName;
            private Object city;
            private Object collected;
            private Object detail;
            private Object freightType;
            private Object goodsSort;
            private Object icon;
            private Object iconType;
            /**
             * id is Object while productId is a String, and the two are independent. Comparing
             * them needs a conversion, since an Integer never equals a String, even one with the
             * same digits.
             */
            private Object id;
            private Object images;
            private Object makeOrderServicesIds;
            /**
             * maxRentCycle is Object and starts as null, while minRentCycle is an int that starts
             * at 0. Code comparing the two must cast or unbox maxRentCycle and handle its null
             * case.
             */
            private Object maxRentCycle;
            private Object oldNewDegree;
            private Object operateCategoryId;
            private Object parameters;
            private String productId;
            private Object productSkuses;
            private Object province;
            private Object repairOrderCofigs;
            private Object serviceTel;
            private Object shopAdditionals;
            /**
             * This shopId is its own Object field, not tied by any code to ShopBean's shopId.
             * Matching a record to a shop is left to the reader.
             */
            private Object shopId;
            private Object showOriginalPrice;
            private Object showPriceRatio;
            private Object speFirstName;
            private Object speSecName;
            private Object specs;
            private String src;
            private Object title;
            private Object type;
            /**
             * labels may be null when never set, and an empty list and a missing one are different
             * states.
             */
            private List<String> labels;
            /**
             * Stored as a binary double, so arithmetic on prices can carry rounding error: 0.1 +
             * 0.2 gives 0.30000000000000004. Round, or use BigDecimal, before showing or comparing
             * totals.
             */
            private double lowestSalePrice;
            private int minRentCycle;
            private String name;
            /**
             * salesVolume is an int, so it cannot hold a value above 2147483647, and it reads as 0
             * when unset.
             */
            private int salesVolume;
            private Object productCouponList;
            private Object couponLst;
            private Object off;

            public Object getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(Object categoryId) {
                this.categoryId = categoryId;
            }

            public Object getGoodsSort() {
                return goodsSort;
            }

            public void setGoodsSort(Object goodsSort) {
                this.goodsSort = goodsSort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public Object getOperateCategoryId() {
                return operateCategoryId;
            }

            public void setOperateCategoryId(Object operateCategoryId) {
                this.operateCategoryId = operateCategoryId;
            }

            public Object getOldNewDegree() {
                return oldNewDegree;
            }

            public void setOldNewDegree(Object oldNewDegree) {
                this.oldNewDegree = oldNewDegree;
            }

            public List<String> getLabels() {
                return labels;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }

            public Object getAdditionals() {
                return additionals;
            }

            public void setAdditionals(Object additionals) {
                this.additionals = additionals;
            }

            public Object getShopAdditionals() {
                return shopAdditionals;
            }

            public void setShopAdditionals(Object shopAdditionals) {
                this.shopAdditionals = shopAdditionals;
            }

            public Object getMakeOrderServicesIds() {
                return makeOrderServicesIds;
            }

            public void setMakeOrderServicesIds(Object makeOrderServicesIds) {
                this.makeOrderServicesIds = makeOrderServicesIds;
            }

            public Object getRepairOrderCofigs() {
                return repairOrderCofigs;
            }

            public void setRepairOrderCofigs(Object repairOrderCofigs) {
                this.repairOrderCofigs = repairOrderCofigs;
            }

            public Object getBuyOutSupport() {
                return buyOutSupport;
            }

            public void setBuyOutSupport(Object buyOutSupport) {
                this.buyOutSupport = buyOutSupport;
            }

            public Object getProductSkuses() {
                return productSkuses;
            }

            public void setProductSkuses(Object productSkuses) {
                this.productSkuses = productSkuses;
            }

            /**
             * Primitive int, so a missing value reads as 0 and never as null, unlike
             * getMaxRentCycle().
             */
            public int getMinRentCycle() {
                return minRentCycle;
            }

            public void setMinRentCycle(int minRentCycle) {
                this.minRentCycle = minRentCycle;
            }

            public Object getMaxRentCycle() {
                return maxRentCycle;
            }

            public void setMaxRentCycle(Object maxRentCycle) {
                this.maxRentCycle = maxRentCycle;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getDetail() {
                return detail;
            }

            public void setDetail(Object detail) {
                this.detail = detail;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public Object getFreightType() {
                return freightType;
            }

            public void setFreightType(Object freightType) {
                this.freightType = freightType;
            }

            public Object getAddIds() {
                return addIds;
            }

            public void setAddIds(Object addIds) {
                this.addIds = addIds;
            }

            public Object getImages() {
                return images;
            }

            public void setImages(Object images) {
                this.images = images;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            /**
             * Returns 0.0 when never set, so a zero price and a missing price look the same.
             */
            public double getLowestSalePrice() {
                return lowestSalePrice;
            }

            public void setLowestSalePrice(double lowestSalePrice) {
                this.lowestSalePrice = lowestSalePrice;
            }

            public Object getParameters() {
                return parameters;
            }

            public void setParameters(Object parameters) {
                this.parameters = parameters;
            }

            public Object getProductCouponList() {
                return productCouponList;
            }

            public void setProductCouponList(Object productCouponList) {
                this.productCouponList = productCouponList;
            }

            public Object getCollected() {
                return collected;
            }

            public void setCollected(Object collected) {
                this.collected = collected;
            }

            public Object getSpecs() {
                return specs;
            }

            public void setSpecs(Object specs) {
                this.specs = specs;
            }

            public Object getServiceTel() {
                return serviceTel;
            }

            public void setServiceTel(Object serviceTel) {
                this.serviceTel = serviceTel;
            }

            public Object getChannelGroupCode() {
                return channelGroupCode;
            }

            public void setChannelGroupCode(Object channelGroupCode) {
                this.channelGroupCode = channelGroupCode;
            }

            public Object getChannelGroupName() {
                return channelGroupName;
            }

            public void setChannelGroupName(Object channelGroupName) {
                this.channelGroupName = channelGroupName;
            }

            public Object getIcon() {
                return icon;
            }

            public void setIcon(Object icon) {
                this.icon = icon;
            }

            public Object getIconType() {
                return iconType;
            }

            public void setIconType(Object iconType) {
                this.iconType = iconType;
            }

            public Object getSpeFirstName() {
                return speFirstName;
            }

            public void setSpeFirstName(Object speFirstName) {
                this.speFirstName = speFirstName;
            }

            public Object getSpeSecName() {
                return speSecName;
            }

            public void setSpeSecName(Object speSecName) {
                this.speSecName = speSecName;
            }

            public Object getShowPriceRatio() {
                return showPriceRatio;
            }

            public void setShowPriceRatio(Object showPriceRatio) {
                this.showPriceRatio = showPriceRatio;
            }

            public Object getShowOriginalPrice() {
                return showOriginalPrice;
            }

            public void setShowOriginalPrice(Object showOriginalPrice) {
                this.showOriginalPrice = showOriginalPrice;
            }

            /**
             * couponLst and productCouponList are two separate Object fields, and neither setter
             * touches the other.
             */
            public Object getCouponLst() {
                return couponLst;
            }

            public void setCouponLst(Object couponLst) {
                this.couponLst = couponLst;
            }

            /**
             * off is returned exactly as stored, with no conversion, so its runtime type is
             * whatever the caller put in through setOff.
             */
            public Object getOff() {
                return off;
            }

            public void setOff(Object off) {
                this.off = off;
            }
        }
    }
}
