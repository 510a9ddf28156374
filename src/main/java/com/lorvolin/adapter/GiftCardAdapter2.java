package com.lorvolin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.EGiftCardActivity;
import com.lorvolin.model.UserGiftCard;
import com.lorvolin.util.InputValidator;

import java.util.List;

/**
 * For binding E-gift card information with User Interface
 * This class is used by EGiftCardActivity for displaying the gift balance 
 * information in a scrollable list view
 */
public final class GiftCardAdapter2 extends BaseAdapter{
	private List<UserGiftCard> cards;
	/**
	 * Row count is the caller's totalItems, not cards.size(). It must not exceed the list size, or
	 * get(position) throws.
	 */
	private int count;
	private LayoutInflater inflater = null;
	private GiftCardViewHolder holder;
	private View vi;
	
	/**
	 * This is the constructor to initialize the default values
	 * @param activity : E-gift card displaying activity
	 * @param totalItems : total number of gift cards in the list 
	 * @param giftCards : list of UserGiftCard objects
	 */
	public GiftCardAdapter2(final EGiftCardActivity activity,
									final int totalItems,
									final List<UserGiftCard> giftCards) {
		this.count = totalItems;
		this.cards = giftCards;
		inflater = (LayoutInflater)activity.
				getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return count;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position, not the gift card. Item ids are always 0.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		vi = convertView;
        if (vi == null) {
            // The holder is cached in the tag so recycled rows skip findViewById.
            vi = inflater.inflate(R.layout.row_egift_card, null);
            holder = new GiftCardViewHolder(this);
            holder.cardNumber = (TextView)(vi.findViewById(R.id.cardNumberTV));
            holder.amount = (TextView) (vi.findViewById(R.id.amountTV));
            holder.balance = (TextView)(vi.findViewById(R.id.balanceTV));
            vi.setTag(holder);
        }
        else {
        	holder=(GiftCardViewHolder)vi.getTag();
        }

        if (cards != null) {
        	UserGiftCard giftCard = cards.get(position);
            
            // A null card leaves the recycled row's previous text in place.
            if (giftCard != null) {
            	holder.cardNumber.setText(giftCard.getGcNum());
            	// Amount and balance both get a "$" prefix before the formatted value.
            	holder.amount.setText("$" + InputValidator.formatPrice(giftCard.getGcAmount()));
            	holder.balance.setText("$" + InputValidator.formatPrice(giftCard.getCardBalance()));
            }
 	    }
		
		return vi;
	}
}
