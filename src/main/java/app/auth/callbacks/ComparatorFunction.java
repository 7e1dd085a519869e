/*
 * Adapts a two-argument function into a java.util.Comparator: compare passes both objects to the
 * stored function and returns its numeric result as an int, with the same outcome whichever kind
 * was given.
 */
package app.auth.callbacks;

import com.example.bidmanagement.activity.LoginWithOtpActivity;
import com.example.bidmanagement.fragments.HomeFragment;

import app.intrinsics.KotlinHelpers;

import java.util.Comparator;

public final class ComparatorFunction implements Comparator {
   public final int kind;
   public final kotlin.jvm.functions.Function2 function;

   public ComparatorFunction(kotlin.jvm.functions.Function2 function2, int kind) {
      this.kind = kind;
      this.function = function2;
   }

   @Override
   public final int compare(Object obj, Object obj2) {
      switch (kind) {
         case 0:
            {
               int defaultValue = LoginWithOtpActivity.DEFAULT_INT;
               KotlinHelpers.assertParamNotNull(function, "$tmp0");
               // The function's result must be a Number or the cast throws ClassCastException;
               // intValue truncates, so a function returning the long 4294967297 yields 1.
               return ((Number) function.invoke(obj, obj2)).intValue();
            }
         default:
            {
               int defaultValue = HomeFragment.DEFAULT_INT;
               KotlinHelpers.assertParamNotNull(function, "$tmp0");
               return ((Number) function.invoke(obj, obj2)).intValue();
            }
      }
   }
}
