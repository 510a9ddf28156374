/*
 * Fetches promotion banner data with a header-carrying GET under result code 1010 and builds a
 * PromotionBanner in two passes. Gson first maps the body. If that object has no error message,
 * org.json reads the same body again to group products under their categories, and the result
 * becomes the banner's category list. The banner goes into the bundle under "RESULTCODEBEAN"
 * whether or not the second pass succeeds.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.BannerCategory;
import com.lorvolin.model.BannerProduct;
import com.lorvolin.model.PromotionBanner;
import com.lorvolin.network.HttpRequestTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionBannerRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + PromotionBannerRequest.class.getSimpleName();
   public PromotionBannerRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1010,"httpGet");
		    this.resultHandler=this;
		      
   }

   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         PromotionBanner promotionbanner = googleJson.fromJson(jsonString, PromotionBanner.class);
         
         // The grouping pass runs only when getErrorMessage() is null; otherwise the Gson result
         // is stored unchanged.
         if(promotionbanner.getErrorMessage()==null) {
            JSONObject categoryJsonObject;
            JSONObject productJsonObject;
            JSONArray categoryJsonArray;
            
            try {
               JSONObject promotionBannerJsonObject = new JSONObject(jsonString);
               // Both "Categories" and "Products" must be JSON objects; if either is absent,
               // getJSONObject throws and no category list is set.
               categoryJsonObject = promotionBannerJsonObject.getJSONObject("Categories");
               productJsonObject = promotionBannerJsonObject.getJSONObject("Products");
               
               Iterator categoryIterator = categoryJsonObject.keys();
               List<BannerCategory> categoryList = new ArrayList<BannerCategory>();
               
               while(categoryIterator.hasNext()) {
                  BannerCategory category = new BannerCategory();
                  String categoryName = (String)categoryIterator.next();
                  category.setCategoryName(categoryName);
                  categoryJsonArray = categoryJsonObject.getJSONArray(categoryName);
                  // The last entry of a category's array holds its order
                  String catgoryOrder = categoryJsonArray.getString((categoryJsonArray.length() - 1));
                  category.setCategoryOrder(catgoryOrder);
                  
                  // All Products keys are scanned for each category and matched ignoring case, so
                  // "Deals" pairs with "deals". If several keys match, the last one's list
                  // replaces the earlier ones; a category with no match gets no product list.
                  Iterator productIterator = productJsonObject.keys();
                  
                  while(productIterator.hasNext()) {
                     String key = (String)productIterator.next();
                     
                     if(key.equalsIgnoreCase(categoryName)) {
                        JSONArray productJsonArray = productJsonObject.getJSONArray(key);
                        List<BannerProduct> productList = new ArrayList<BannerProduct>();
                        for(int i = 0; i < productJsonArray.length(); i++) {
                           BannerProduct product = new BannerProduct();
                           JSONObject productObj = productJsonArray.getJSONObject(i);
                           // Every one of these fields and the Rating object must be present; one
                           // missing key throws and ends the pass for all categories.
                           product.setProductId(productObj.getString("ProductId"));
                           product.setProductName(productObj.getString("ProductName"));
                           product.setAvailabilityStatus(productObj.getString("AvailabilityStatus"));
                           product.setAvailabilityCode(productObj.getString("AvailabilityCode"));
                           product.setMainCategoryId(productObj.getString("MainCategoryId"));
                           product.setCategoryId(productObj.getString("CategoryId"));
                           product.setSubCategoryId(productObj.getString("SubCategoryId"));
                           product.setDealSalePrice(productObj.getString("DealSalePrice"));
                           product.setIsPreOrderItem(productObj.getString("IsPreOrderItem"));
                           JSONObject ratingObject = productObj.getJSONObject("Rating");
                           product.setRating(ratingObject.getString("AverageRatingRound"));
                           product.setNumberOfRating(ratingObject.getString("NumberOfRatings"));
                           
                           productList.add(product);
                        }
                        category.setProductList(productList);
                     }
                     
                  }
                  
                  // Categories are added in the order keys() yields them; the order value read
                  // above is only stored and does not affect this order.
                  categoryList.add(category);
               }
               
               promotionbanner.setCategoryList(categoryList);
               
            }
            catch (JSONException e) {
               // After a failure the stack trace is printed, and the banner is still stored
               // without a category list.
               e.printStackTrace();
            }
         }
         
         bundle.putSerializable("RESULTCODEBEAN", promotionbanner);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
