package menu

import com.si.simembers.databinding.ViewLeftMenuLogoutBinding

/** The logout row: it shows no data; LeftMenuAdapter sets its click. */
class LogoutViewHolder(val binding: ViewLeftMenuLogoutBinding) : LeftMenuViewHolder(binding.root) {
    override fun bind(data: Any?) {}
}
