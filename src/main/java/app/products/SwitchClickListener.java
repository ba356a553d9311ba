/*
 * Click listener shared by a product row and a settings option row. Type 0 sends the product to
 * onCopyCodeClick, and any other type sends the option's id to onOptionClick.
 */
package app.products;

import android.view.View;

import app.ui.base.BaseViewHolder;

import app.model.ListItem;
import app.model.Product;
import app.model.SettingsOption;

import settings.OptionViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
	
	public final ListItem item;
	public final BaseViewHolder.ItemListener listener;
	public final int type;
	
	/**
	 * Parameter order is listener, item, type, unlike the type-first constructors of the
	 * observers.
	 */
	public SwitchClickListener(BaseViewHolder.ItemListener itemListener, ListItem listItem, int type) {
		this.type = type;
		this.listener = itemListener;
		this.item = listItem;
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				// Listener and item are cast only on click, so a type that does not match them
				// fails here rather than at construction.
				ProductViewHolder.OnProductClickListener onProductClickListener = (ProductViewHolder.OnProductClickListener) listener;
				Product product = (Product) item;
				Intrinsics.checkNotNullParameter(onProductClickListener, "$onProductClickListener");
				Intrinsics.checkNotNullParameter(product, "$product");
				onProductClickListener.onCopyCodeClick(product);
				return;
			default:
				OptionViewHolder.OnOptionClickListener onOptionClickListener = (OptionViewHolder.OnOptionClickListener) listener;
				SettingsOption settingsOption = (SettingsOption) item;
				Intrinsics.checkNotNullParameter(onOptionClickListener, "$onSettingsOptionClickListener");
				Intrinsics.checkNotNullParameter(settingsOption, "$item");
				// Only the option's id is passed on, not the SettingsOption itself.
				onOptionClickListener.onOptionClick(settingsOption.getOptionId());
				return;
		}
	}
	
}
