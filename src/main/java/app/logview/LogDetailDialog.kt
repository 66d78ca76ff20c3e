package app.logview

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.si.simembers.api.LogData
import com.si.simembers.databinding.DialogLogDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** What a tap on a successful log entry does once its pressed colours have shown. */
object LogDetailDialog {

    /**
     * After a short delay, restores the row (listener) and opens the entry's whole text in a
     * dialog whose copy button puts it on the clipboard.
     */
    @JvmStatic
    fun show(holder: LogAdapter.LogViewHolder, log: LogData, listener: Function0<*>) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)
            listener.invoke()
            val context = holder.binding.root.context
            if (context is Activity && (context.isFinishing || context.isDestroyed)) return@launch
            val binding = DialogLogDetailBinding.inflate(LayoutInflater.from(context))
            binding.msg.text = log.msg
            AlertDialog.Builder(context).setView(binding.root).show()
            binding.copy.setOnClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("label", binding.msg.text))
                Toast.makeText(context, "복사되었습니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
