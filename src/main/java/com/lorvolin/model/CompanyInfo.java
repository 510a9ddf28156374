/*
 * Groups an account's company details as Gson-mapped fields: a numeric customer type id, the
 * company name, and industry and employee-count ids kept as strings. The class does not implement
 * Serializable, so it takes part only in JSON mapping.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

public class CompanyInfo
{
    /**
     * A primitive int, so a missing CompanyCustomerTypeId key leaves 0, and the field cannot hold
     * null.
     */
    @SerializedName(value = "CompanyCustomerTypeId")
    private int companyCustTypeId;

    @SerializedName(value = "CompanyName")
    private String companyName;

    @SerializedName(value = "IndustryId")
    private String industryId;

    @SerializedName(value = "NumberEmpId")
    private String numberEmpId;

    public int getCompanyCustTypeId()
    {
        return companyCustTypeId;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public String getIndustryId()
    {
        return industryId;
    }

    public String getNumberEmpId()
    {
        return numberEmpId;
    }

    public void setCompanyCustTypeId(int companyCustTypeId)
    {
        this.companyCustTypeId = companyCustTypeId;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public void setIndustryId(String industryId)
    {
        this.industryId = industryId;
    }

    public void setNumberEmpId(String numberEmpId)
    {
        this.numberEmpId = numberEmpId;
    }

}
