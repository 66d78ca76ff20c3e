/*
 * Chooses the Retrofit string converter for one parameter type by checking, in order: String, enum
 * classes, Date with a ParameterMarker annotation, and a parameterized Map with a
 * FieldOrParameterMarker annotation. Any other type, including a Date or Map without its marker,
 * gets PriceBinder.DEFAULT_CONVERTER.
 */
package app.converter;

import app.annotation.FieldOrParameterMarker;
import app.annotation.ParameterMarker;
import api.ApiMapper;
import binder.PriceBinder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Converter;
import retrofit2.Retrofit;
import transport.MultiFunction;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Picks the string converter for enum, annotated Date and annotated Map values.
 */
public final class FieldConverterFactory extends Converter.Factory {

  @Override
  public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // Returning null tells Retrofit this factory declines, so Strings go to the next factory or
    // Retrofit's built-in conversion.
    if (Intrinsics.areEqual(type, String.class)) return null;
    if (type instanceof Class && ((Class<?>) type).isEnum()) {
      return PriceBinder.ENUM_CONVERTER;
    }
    // The Date check only needs any one ParameterMarker among the annotations. Without one,
    // control falls past the Map check, which a plain Class never passes, to the default
    // converter.
    if(Intrinsics.areEqual(type, Date.class)) {
      List<ParameterMarker> p = new ArrayList<>();
      for (Annotation crudCacheUtils : annotations) {
        if (crudCacheUtils instanceof ParameterMarker) {
          p.add((ParameterMarker) crudCacheUtils);
        }
      }
      ParameterMarker bindParam = CollectionsKt.firstOrNull(p);
      if (bindParam != null) {
        return ApiMapper.SEARCH_MAPPER;
      }
    }
    // A raw Map.class is a Class, not a ParameterizedType, so it skips this branch even when
    // annotated.
    if (type instanceof ParameterizedType &&
        Intrinsics.areEqual(((ParameterizedType) type).getRawType(), Map.class)) {
      List<FieldOrParameterMarker> p = new ArrayList<>();
      for (Annotation crudCacheUtils : annotations) {
          if (crudCacheUtils instanceof FieldOrParameterMarker) {
              p.add((FieldOrParameterMarker) crudCacheUtils);
          }
      }
      FieldOrParameterMarker bindParam = CollectionsKt.firstOrNull(p);
      if (bindParam != null) {
        return MultiFunction.noopMapper;
      }
    }
    return PriceBinder.DEFAULT_CONVERTER;
  }
}
