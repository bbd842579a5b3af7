/*
 * Stand-in under an obfuscated library name: AndroidAnnotations' FragmentBuilder as the generated
 * fragments call it (field a = args, a() = build()). Hands on to the served
 * org.androidannotations.api.builder.FragmentBuilder.
 */
package k.a.a.a;

import android.os.Bundle;

import org.androidannotations.api.builder.FragmentBuilder;

public abstract class a<I extends a<I, F>, F> extends FragmentBuilder<I, F> {
    protected final Bundle a = args;

    public abstract F a();

    @Override
    public F build() {
        return a();
    }
}
