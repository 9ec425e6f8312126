/*
 * Holds one customer record as Gson maps it between JSON and Java: each private field is tied to
 * one JSON key by @SerializedName, and the getters and setters only return or overwrite that
 * field. No value is checked, converted or derived from another, so totals, balances and flags are
 * kept exactly as the payload sent them. Gson creates instances through the implicit no-argument
 * constructor and fills fields by reflection, leaving null for any key the JSON omits. No equals
 * or hashCode is defined, so two instances parsed from the same JSON compare equal only when they
 * are the same object.
 */
package com.tellezo.cloudmeretail.sales.queue.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemCustomerModel {
    /**
     * Integer here, while ItemCollectionModel declares its cust_id as Object, so the same JSON 7
     * reads as Integer 7 in this class and Double 7.0 there, and equals between the two returns
     * false.
     */
    @SerializedName("cust_id")
    @Expose
    private Integer custId;
    /**
     * String fields also take a JSON number, which Gson stores as its text, so 501234567 becomes
     * "501234567"; a leading zero or plus sign survives only when the payload quotes the value.
     */
    @SerializedName("cust_mob")
    @Expose
    private String custMob;
    @SerializedName("cust_name")
    @Expose
    private String custName;
    @SerializedName("cust_last_name")
    @Expose
    private String custLastName;
    @SerializedName("cust_gender")
    @Expose
    private Object custGender;
    @SerializedName("cust_add1")
    @Expose
    private String custAdd1;
    @SerializedName("cust_add2")
    @Expose
    private Object custAdd2;
    @SerializedName("pobox")
    @Expose
    private Object pobox;
    @SerializedName("fax")
    @Expose
    private String fax;
    @SerializedName("Telephone")
    @Expose
    private String telephone;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Total_point, Balance_point and Redeemed_point are stored independently, so 100.0, 40.0 and
     * 30.0 are kept as sent, with no check of any sum between them.
     */
    @SerializedName("Total_point")
    @Expose
    private Double totalPoint;
    @SerializedName("Balance_point")
    @Expose
    private Double balancePoint;
    @SerializedName("Redeemed_point")
    @Expose
    private Double redeemedPoint;
    /**
     * Integer, unlike the Double point fields beside it, so a fractional value such as 12.5 makes
     * Gson fail the whole parse instead of rounding.
     */
    @SerializedName("Redeemed_value")
    @Expose
    private Integer redeemedValue;
    /**
     * Gson matches this key letter for letter and case for case, so changing its spelling or
     * capitals would leave the field null for any JSON using the present form.
     */
    @SerializedName("Cust_loyality_id_no")
    @Expose
    private String custLoyalityIdNo;
    /**
     * Object, like the other address parts, so a building name sent as a number such as 12 reads
     * back as Double 12.0 and prints as "12.0", not "12".
     */
    @SerializedName("cust_Building_name")
    @Expose
    private Object custBuildingName;
    @SerializedName("cust_flat_no")
    @Expose
    private Object custFlatNo;
    @SerializedName("cust_country")
    @Expose
    private String custCountry;
    @SerializedName("cust_nationality")
    @Expose
    private String custNationality;
    @SerializedName("Pay_type")
    @Expose
    private Object payType;
    @SerializedName("Cust_name_ID")
    @Expose
    private String custNameID;
    @SerializedName("Company_ID")
    @Expose
    private Integer companyID;
    @SerializedName("Cust_payment_days")
    @Expose
    private Integer custPaymentDays;
    /**
     * Cust_payment_days and Cust_credit_limit take whole numbers only: a credit limit of 1500.75
     * makes the parse fail, while 1500 or a quoted "1500" is accepted.
     */
    @SerializedName("Cust_credit_limit")
    @Expose
    private Integer custCreditLimit;
    @SerializedName("Loyality_card_Type")
    @Expose
    private Object loyalityCardType;
    /**
     * A date sent as text stays a String in whatever format the payload used; because the field is
     * Object, Gson does not turn it into any date type.
     */
    @SerializedName("Loyality_Card_expire_date")
    @Expose
    private Object loyalityCardExpireDate;
    @SerializedName("Loyality_card_Status")
    @Expose
    private Object loyalityCardStatus;
    /**
     * Held as text, so a JSON true arrives as "true" and a number 1 as "1"; comparing it needs
     * string equality, not ==.
     */
    @SerializedName("Active_status")
    @Expose
    private String activeStatus;
    @SerializedName("Date_of_brith")
    @Expose
    private String dateOfBrith;
    @SerializedName("Cust_primary_sale_staff")
    @Expose
    private String custPrimarySaleStaff;
    @SerializedName("Cust_sale_staff_id")
    @Expose
    private String custSaleStaffId;
    @SerializedName("Cust_Arabic_name")
    @Expose
    private Object custArabicName;
    @SerializedName("Zone_id")
    @Expose
    private Object zoneId;
    @SerializedName("Sub_zone_id")
    @Expose
    private Object subZoneId;
    @SerializedName("Contact_person")
    @Expose
    private Object contactPerson;
    @SerializedName("anniversary")
    @Expose
    private Object anniversary;
    /**
     * Date_of_brith and dob are separate keys with separate fields; nothing copies one into the
     * other, and dob, being Object, may hold a String, a Double or a Map depending on the payload.
     */
    @SerializedName("dob")
    @Expose
    private Object dob;
    /**
     * Integer keeps the number exact, whereas neighbouring Object fields such as cust_percentage
     * turn every number into Double, so 2 here stays 2 but 2 there becomes 2.0.
     */
    @SerializedName("cust_type")
    @Expose
    private Integer custType;
    @SerializedName("cust_percentage")
    @Expose
    private Object custPercentage;
    @SerializedName("Cust_photo")
    @Expose
    private Object custPhoto;
    @SerializedName("National_Id")
    @Expose
    private Object nationalId;
    @SerializedName("Company")
    @Expose
    private String company;
    @SerializedName("group_id")
    @Expose
    private Object groupId;
    /**
     * When the payload sends a JSON object here, Gson stores a Map of its keys with nested numbers
     * as Double, not a typed class, so reading any part of it needs a cast at each level.
     */
    @SerializedName("delivery_Add")
    @Expose
    private Object deliveryAdd;
    @SerializedName("other_Address")
    @Expose
    private Object otherAddress;
    @SerializedName("cust_mob2")
    @Expose
    private Object custMob2;
    @SerializedName("Cust_tel2")
    @Expose
    private Object custTel2;
    @SerializedName("Email2")
    @Expose
    private Object email2;
    @SerializedName("Area")
    @Expose
    private Object area;
    @SerializedName("Street_No")
    @Expose
    private Object streetNo;
    @SerializedName("Landmark")
    @Expose
    private Object landmark;
    @SerializedName("Emirate")
    @Expose
    private String emirate;
    @SerializedName("cust_trn_no")
    @Expose
    private String custTrnNo;
    @SerializedName("created_user")
    @Expose
    private String createdUser;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Status fields differ in type: Active_status and amc_status are String while
     * Loyality_card_Status is Object, so the same JSON value can arrive as different Java types
     * across them.
     */
    @SerializedName("amc_status")
    @Expose
    private String amcStatus;
    @SerializedName("amc_expiry_date")
    @Expose
    private Object amcExpiryDate;
    /**
     * The disc_voucher_* and voucher_disc_* keys are distinct and fill distinct fields. All seven
     * voucher fields are Strings, so Gson stores a number 25 as "25" and 25.5 as "25.5", and
     * totals, redeemed amounts and balances must be parsed before any arithmetic; nothing here
     * keeps a balance equal to its total minus its redeemed amount.
     */
    @SerializedName("disc_voucher_total")
    @Expose
    private String discVoucherTotal;
    @SerializedName("disc_voucher_redeemed")
    @Expose
    private String discVoucherRedeemed;
    @SerializedName("disc_voucher_balance")
    @Expose
    private String discVoucherBalance;
    @SerializedName("disc_voucher_value")
    @Expose
    private String discVoucherValue;
    @SerializedName("voucher_disc_total")
    @Expose
    private String voucherDiscTotal;
    @SerializedName("voucher_disc_redeemed")
    @Expose
    private String voucherDiscRedeemed;
    @SerializedName("voucher_disc_balance")
    @Expose
    private String voucherDiscBalance;
    /**
     * A reading sent as the number 36.6 is kept as the text "36.6".
     */
    @SerializedName("temperature")
    @Expose
    private String temperature;
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    @SerializedName("emirates_id")
    @Expose
    private String emiratesId;

    /**
     * Returns the boxed id as stored; an absent cust_id yields null, and unboxing it, as in int id
     * = getCustId(), throws NullPointerException.
     */
    public Integer getCustId() {
        return custId;
    }

    public void setCustId(Integer custId) {
        this.custId = custId;
    }

    public String getCustMob() {
        return custMob;
    }

    public void setCustMob(String custMob) {
        this.custMob = custMob;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustLastName() {
        return custLastName;
    }

    public void setCustLastName(String custLastName) {
        this.custLastName = custLastName;
    }

    public Object getCustGender() {
        return custGender;
    }

    public void setCustGender(Object custGender) {
        this.custGender = custGender;
    }

    public String getCustAdd1() {
        return custAdd1;
    }

    public void setCustAdd1(String custAdd1) {
        this.custAdd1 = custAdd1;
    }

    public Object getCustAdd2() {
        return custAdd2;
    }

    public void setCustAdd2(Object custAdd2) {
        this.custAdd2 = custAdd2;
    }

    public Object getPobox() {
        return pobox;
    }

    public void setPobox(Object pobox) {
        this.pobox = pobox;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the stored Double without rounding, so adding point values can show binary rounding,
     * as 0.1 + 0.2 gives 0.30000000000000004.
     */
    public Double getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(Double totalPoint) {
        this.totalPoint = totalPoint;
    }

    public Double getBalancePoint() {
        return balancePoint;
    }

    public void setBalancePoint(Double balancePoint) {
        this.balancePoint = balancePoint;
    }

    public Double getRedeemedPoint() {
        return redeemedPoint;
    }

    public void setRedeemedPoint(Double redeemedPoint) {
        this.redeemedPoint = redeemedPoint;
    }

    public Integer getRedeemedValue() {
        return redeemedValue;
    }

    public void setRedeemedValue(Integer redeemedValue) {
        this.redeemedValue = redeemedValue;
    }

    public String getCustLoyalityIdNo() {
        return custLoyalityIdNo;
    }

    public void setCustLoyalityIdNo(String custLoyalityIdNo) {
        this.custLoyalityIdNo = custLoyalityIdNo;
    }

    public Object getCustBuildingName() {
        return custBuildingName;
    }

    public void setCustBuildingName(Object custBuildingName) {
        this.custBuildingName = custBuildingName;
    }

    public Object getCustFlatNo() {
        return custFlatNo;
    }

    public void setCustFlatNo(Object custFlatNo) {
        this.custFlatNo = custFlatNo;
    }

    public String getCustCountry() {
        return custCountry;
    }

    public void setCustCountry(String custCountry) {
        this.custCountry = custCountry;
    }

    public String getCustNationality() {
        return custNationality;
    }

    public void setCustNationality(String custNationality) {
        this.custNationality = custNationality;
    }

    /**
     * Returns Object, so callers must check instanceof: the same key yields a String for quoted
     * text and a Double for a number such as 1.
     */
    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public String getCustNameID() {
        return custNameID;
    }

    public void setCustNameID(String custNameID) {
        this.custNameID = custNameID;
    }

    public Integer getCompanyID() {
        return companyID;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public Integer getCustPaymentDays() {
        return custPaymentDays;
    }

    public void setCustPaymentDays(Integer custPaymentDays) {
        this.custPaymentDays = custPaymentDays;
    }

    public Integer getCustCreditLimit() {
        return custCreditLimit;
    }

    public void setCustCreditLimit(Integer custCreditLimit) {
        this.custCreditLimit = custCreditLimit;
    }

    public Object getLoyalityCardType() {
        return loyalityCardType;
    }

    public void setLoyalityCardType(Object loyalityCardType) {
        this.loyalityCardType = loyalityCardType;
    }

    public Object getLoyalityCardExpireDate() {
        return loyalityCardExpireDate;
    }

    public void setLoyalityCardExpireDate(Object loyalityCardExpireDate) {
        this.loyalityCardExpireDate = loyalityCardExpireDate;
    }

    public Object getLoyalityCardStatus() {
        return loyalityCardStatus;
    }

    public void setLoyalityCardStatus(Object loyalityCardStatus) {
        this.loyalityCardStatus = loyalityCardStatus;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getDateOfBrith() {
        return dateOfBrith;
    }

    public void setDateOfBrith(String dateOfBrith) {
        this.dateOfBrith = dateOfBrith;
    }

    public String getCustPrimarySaleStaff() {
        return custPrimarySaleStaff;
    }

    public void setCustPrimarySaleStaff(String custPrimarySaleStaff) {
        this.custPrimarySaleStaff = custPrimarySaleStaff;
    }

    public String getCustSaleStaffId() {
        return custSaleStaffId;
    }

    public void setCustSaleStaffId(String custSaleStaffId) {
        this.custSaleStaffId = custSaleStaffId;
    }

    public Object getCustArabicName() {
        return custArabicName;
    }

    public void setCustArabicName(Object custArabicName) {
        this.custArabicName = custArabicName;
    }

    public Object getZoneId() {
        return zoneId;
    }

    public void setZoneId(Object zoneId) {
        this.zoneId = zoneId;
    }

    public Object getSubZoneId() {
        return subZoneId;
    }

    public void setSubZoneId(Object subZoneId) {
        this.subZoneId = subZoneId;
    }

    public Object getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(Object contactPerson) {
        this.contactPerson = contactPerson;
    }

    public Object getAnniversary() {
        return anniversary;
    }

    public void setAnniversary(Object anniversary) {
        this.anniversary = anniversary;
    }

    public Object getDob() {
        return dob;
    }

    public void setDob(Object dob) {
        this.dob = dob;
    }

    public Integer getCustType() {
        return custType;
    }

    public void setCustType(Integer custType) {
        this.custType = custType;
    }

    public Object getCustPercentage() {
        return custPercentage;
    }

    public void setCustPercentage(Object custPercentage) {
        this.custPercentage = custPercentage;
    }

    public Object getCustPhoto() {
        return custPhoto;
    }

    public void setCustPhoto(Object custPhoto) {
        this.custPhoto = custPhoto;
    }

    public Object getNationalId() {
        return nationalId;
    }

    public void setNationalId(Object nationalId) {
        this.nationalId = nationalId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns the field reference itself, so when Gson has built a Map or List here, changes made
     * through the returned value alter this record.
     */
    public Object getDeliveryAdd() {
        return deliveryAdd;
    }

    public void setDeliveryAdd(Object deliveryAdd) {
        this.deliveryAdd = deliveryAdd;
    }

    public Object getOtherAddress() {
        return otherAddress;
    }

    public void setOtherAddress(Object otherAddress) {
        this.otherAddress = otherAddress;
    }

    public Object getCustMob2() {
        return custMob2;
    }

    public void setCustMob2(Object custMob2) {
        this.custMob2 = custMob2;
    }

    public Object getCustTel2() {
        return custTel2;
    }

    public void setCustTel2(Object custTel2) {
        this.custTel2 = custTel2;
    }

    public Object getEmail2() {
        return email2;
    }

    public void setEmail2(Object email2) {
        this.email2 = email2;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public Object getStreetNo() {
        return streetNo;
    }

    public void setStreetNo(Object streetNo) {
        this.streetNo = streetNo;
    }

    public Object getLandmark() {
        return landmark;
    }

    public void setLandmark(Object landmark) {
        this.landmark = landmark;
    }

    public String getEmirate() {
        return emirate;
    }

    public void setEmirate(String emirate) {
        this.emirate = emirate;
    }

    public String getCustTrnNo() {
        return custTrnNo;
    }

    public void setCustTrnNo(String custTrnNo) {
        this.custTrnNo = custTrnNo;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAmcStatus() {
        return amcStatus;
    }

    public void setAmcStatus(String amcStatus) {
        this.amcStatus = amcStatus;
    }

    public Object getAmcExpiryDate() {
        return amcExpiryDate;
    }

    public void setAmcExpiryDate(Object amcExpiryDate) {
        this.amcExpiryDate = amcExpiryDate;
    }

    public String getDiscVoucherTotal() {
        return discVoucherTotal;
    }

    /**
     * Stores the text as given with no format check, so a value such as "abc" is accepted here and
     * left for whoever reads it to parse.
     */
    public void setDiscVoucherTotal(String discVoucherTotal) {
        this.discVoucherTotal = discVoucherTotal;
    }

    public String getDiscVoucherRedeemed() {
        return discVoucherRedeemed;
    }

    public void setDiscVoucherRedeemed(String discVoucherRedeemed) {
        this.discVoucherRedeemed = discVoucherRedeemed;
    }

    public String getDiscVoucherBalance() {
        return discVoucherBalance;
    }

    public void setDiscVoucherBalance(String discVoucherBalance) {
        this.discVoucherBalance = discVoucherBalance;
    }

    public String getDiscVoucherValue() {
        return discVoucherValue;
    }

    public void setDiscVoucherValue(String discVoucherValue) {
        this.discVoucherValue = discVoucherValue;
    }

    public String getVoucherDiscTotal() {
        return voucherDiscTotal;
    }

    public void setVoucherDiscTotal(String voucherDiscTotal) {
        this.voucherDiscTotal = voucherDiscTotal;
    }

    public String getVoucherDiscRedeemed() {
        return voucherDiscRedeemed;
    }

    public void setVoucherDiscRedeemed(String voucherDiscRedeemed) {
        this.voucherDiscRedeemed = voucherDiscRedeemed;
    }

    public String getVoucherDiscBalance() {
        return voucherDiscBalance;
    }

    public void setVoucherDiscBalance(String voucherDiscBalance) {
        this.voucherDiscBalance = voucherDiscBalance;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public Object getRemarks() {
        return remarks;
    }

    /**
     * Accepts any object; Gson writes it out by its runtime type, so a Map becomes a JSON object
     * and a String a JSON string.
     */
    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getEmiratesId() {
        return emiratesId;
    }

    /**
     * Setting null removes emirates_id from Gson output unless the Gson instance uses
     * serializeNulls, so a cleared value is sent as a missing key rather than as null.
     */
    public void setEmiratesId(String emiratesId) {
        this.emiratesId = emiratesId;
    }

}
