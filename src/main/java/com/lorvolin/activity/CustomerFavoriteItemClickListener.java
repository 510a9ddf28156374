/*
 * Opens the product detail screen for the tapped item in the favourites list, passing its product
 * id.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.Product;

final class CustomerFavoriteItemClickListener implements AdapterView.OnItemClickListener
{
    final CustomerFavoriteActivity activity;

    CustomerFavoriteItemClickListener( CustomerFavoriteActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onItemClick( final AdapterView< ? > parent, final View view, final int position, final long id )
    {
        // The list position is used as an index into the favourites' product data, so that data
        // must be in the same order as the list adapter.
        final Product productModel = ( Product ) activity.favorites.getProductData().get( position );

        final Intent nextActivityIntent = new Intent( activity, ProductDetailActivity.class );

        nextActivityIntent.putExtra( "productId", productModel.getProductId() );

        activity.startActivity( nextActivityIntent );
    }
}
