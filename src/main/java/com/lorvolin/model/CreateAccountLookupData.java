/*
 * Gson result with three lookup lists (account types, industries and employee counts) and a
 * Message string. It has no ErrorMessage field, so Gson drops that key by default when parsing.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreateAccountLookupData implements Serializable
{
    @SerializedName(value = "AccountTypes")
    private List<AccountTypes> accountTypes;

    @SerializedName(value = "Industries")
    private List<Industries> industries;

    @SerializedName(value = "Message")
    private String message;

    /**
     * Like the other two lists, this one is null rather than empty when NoOfEmployees is missing,
     * so check it before iterating.
     */
    @SerializedName(value = "NoOfEmployees")
    private List<NoOfEmployees> noOfEmployees;


    /**
     * Static, so Gson neither writes nor reads it. It fixes the Java serialization version, so
     * adding fields does not by itself make older serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    public List<AccountTypes> getAccountTypes()
    {
        return accountTypes;
    }

    public List<Industries> getIndustries()
    {
        return industries;
    }

    public String getMessage()
    {
        return message;
    }

    public List<NoOfEmployees> getNoOfEmployees()
    {
        return noOfEmployees;
    }

    public void setAccountTypes(List<AccountTypes> accountTypes)
    {
        this.accountTypes = accountTypes;
    }

    public void setIndustries(List<Industries> industries)
    {
        this.industries = industries;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setNoOfEmployees(List<NoOfEmployees> noOfEmployees)
    {
        this.noOfEmployees = noOfEmployees;
    }

}
