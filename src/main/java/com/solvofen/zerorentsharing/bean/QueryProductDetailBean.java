package com.solvofen.zerorentsharing.bean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Product detail, read without a data wrapper: the fields sit at the top level of the reply.
 */
public class QueryProductDetailBean {

    private String name;
    private int oldNewDegree;
    private double lowestSalePrice;
    private String serviceTel;
    private List<String> couponLst;
    private List<ImagesBean> images;
    /**
     * FREE: 包邮, PAY: 到付, anything else: 自提.
     */
    private String freightType;
    private String city;
    /**
     * HTML of the product description.
     */
    private String detail;
    private String shopId;
    private boolean collected;
    private String speFirstName;
    private String speSecName;
    private List<ProductSkusesBean> productSkuses;
    private List<RepairOrderCofigsBean> repairOrderCofigs;
    /**
     * "1" preselects the first service in the spec dialog.
     */
    private String off;

    public String getName() {
        return name;
    }

    public int getOldNewDegree() {
        return oldNewDegree;
    }

    public double getLowestSalePrice() {
        return lowestSalePrice;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public List<String> getCouponLst() {
        return couponLst;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getCity() {
        return city;
    }

    public String getDetail() {
        return detail;
    }

    public String getShopId() {
        return shopId;
    }

    public boolean isCollected() {
        return collected;
    }

    public String getSpeFirstName() {
        return speFirstName;
    }

    public String getSpeSecName() {
        return speSecName;
    }

    public List<ProductSkusesBean> getProductSkuses() {
        return productSkuses;
    }

    public List<RepairOrderCofigsBean> getRepairOrderCofigs() {
        return repairOrderCofigs;
    }

    public String getOff() {
        return off;
    }

    public static class ImagesBean {

        private String src;

        public String getSrc() {
            return src;
        }
    }

    /**
     * One SKU: its spec values and the lease cycles it can be rented for.
     */
    public static class ProductSkusesBean {

        private List<SpecAllBean> specAll;
        private List<CycsBean> cycs;

        public List<SpecAllBean> getSpecAll() {
            return specAll;
        }

        public List<CycsBean> getCycs() {
            return cycs;
        }

        /**
         * opeSpecId 1 is the first spec dimension, 2 the second.
         */
        public static class SpecAllBean {

            private int opeSpecId;
            private int platformSpecId;
            private String platformSpecValue;

            public int getOpeSpecId() {
                return opeSpecId;
            }

            public int getPlatformSpecId() {
                return platformSpecId;
            }

            public String getPlatformSpecValue() {
                return platformSpecValue;
            }
        }

        /**
         * One lease cycle of a SKU: its length in days and daily price.
         */
        public static class CycsBean {

            private int days;
            private double price;
            private double expireBuyOutPrice;
            private int skuId;
            private String itemId;

            /**
             * Sorts the list in place by days, shortest first.
             */
            public static void sortByAge(List<CycsBean> list) {
                Collections.sort(list, new Comparator<CycsBean>() {
                    @Override
                    public int compare(CycsBean o1, CycsBean o2) {
                        return Integer.compare(o1.getDays(), o2.getDays());
                    }
                });
            }

            public int getDays() {
                return days;
            }

            public double getPrice() {
                return price;
            }

            public double getExpireBuyOutPrice() {
                return expireBuyOutPrice;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getItemId() {
                return itemId;
            }
        }
    }

    /**
     * An optional service that can be added to the order.
     */
    public static class RepairOrderCofigsBean {

        private int id;
        private String name;
        private double price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
