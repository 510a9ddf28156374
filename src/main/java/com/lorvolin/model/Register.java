/*
 * Groups registration data for JSON: a CompanyInfo, a customer type id and a PersonalInfo object.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other models, this class does not implement Serializable, so an ObjectOutputStream
 * cannot write it.
 */
public class Register {

    @SerializedName("CompanyInfo")
    private CompanyInfo companyInfo;

    @SerializedName("CustomerTypeId")
    private String customerTypeId;

    /**
     * The JSON key is spelled "PersonnelInfo" while the field and type use "Personal". The key
     * must stay as written for this field to map.
     */
    @SerializedName("PersonnelInfo")
    private PersonalInfo personalInfo;

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public String getCustomerTypeId() {
        return customerTypeId;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setCustomerTypeId(String customerTypeId) {
        this.customerTypeId = customerTypeId;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }


}
