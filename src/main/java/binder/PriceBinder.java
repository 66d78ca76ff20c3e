package binder;

import retrofit2.Converter;

/**
 * The plain string converters of app.converter.FieldConverterFactory: an enum value goes as its
 * name, any other value as its string form.
 */
public final class PriceBinder {
    public static final Converter<Object, String> ENUM_CONVERTER = value -> ((Enum<?>) value).name();
    public static final Converter<Object, String> DEFAULT_CONVERTER = String::valueOf;

    private PriceBinder() {
    }
}
