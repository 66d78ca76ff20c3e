package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the activities that open web pages (WebNavActivity). */
open class WebBaseActivity : AppCompatActivity()
