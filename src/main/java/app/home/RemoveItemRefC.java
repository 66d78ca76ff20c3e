/*
 * Function reference for planShop modules; invoke casts its argument to Number and passes its int
 * value to DealFragment.removeItem on the receiver fragment.
 */
package app.home;

public final class RemoveItemRefC extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

    public RemoveItemRefC(Object o) {
        super(1, o, DealFragment.class, "removeItem", "removeItem(I)V", 0);
    }

    @Override
    public Object invoke(Object iParam) {
        int i = ((Number) iParam).intValue();
        DealFragment.removeItem((DealFragment) this.receiver, i);
        return kotlin.Unit.INSTANCE;
    }
}
