package com.si.simembers.ui.main.viewholder;

import td.a_2;

import ud.j_2;

/**
 * One shared stateless instance. Each invoke returns a new jc.a_2, so holders never share a
 * container.
 */
public final class CompositeDisposableFactory extends j_2
    implements a_2 {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    public CompositeDisposableFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new jc.a_2();
    }
}
