package app.home.ui;

public final class ModuleLinkHandler extends ud.j_2 implements td.l_2<String, hd.m_2> {
    public final ThreeProductViewHolder holder;

    public ModuleLinkHandler(ThreeProductViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public hd.m_2 invoke(String url) {
        ThreeProductViewHolder holder = this.holder;
        // Passes the holder's position at click time, not at bind time, together with 2 and the
        // url.
        ThreeProductViewHolder.logBindPosition(holder, holder.getBindingAdapterPosition(), 2, url);
        return hd.m_2.a;
    }
}
