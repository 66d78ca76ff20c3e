package app.home.ui

import android.widget.TextView

/** Shows price formatted by PriceFormat (rows write it as `price.setPriceText(p)`). */
fun TextView.setPriceText(price: Int) = PriceTextBinder.setPriceText(price, this)
