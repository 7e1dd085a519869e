/*
 * Builds Typeface objects from Font and FontFamily builders. It can load from resource entries,
 * from content URIs or from a single resource. Loaders that take several files build one Font per
 * entry, skip entries that fail with IOException, and return null if none load. They then pick the
 * family member closest to the requested bold and italic flags through findBestFont and
 * styleDistance. The stream-based and file-matching hooks always throw.
 */
package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import app.color.FontFamilyInfo;
import app.color.FontFileInfo;
import compat.InsetsBuilder;
import provider.FontResourceInfo;

public final class FontBuilderTypefaceCompat extends InsetsBuilder {
    // Picks the font of the family whose style is closest to the requested bold/italic flags.
    public static Font findBestFont(FontFamily family, int styleValue) {
        // Bit 1 of styleValue asks for weight 700 (otherwise 400) and bit 2 asks for slant 1. For
        // example, 3 gives bold italic and 0 gives regular upright.
        FontStyle style = new FontStyle((styleValue & 1) != 0 ? 700 : 400, (styleValue & 2) != 0 ? 1 : 0);
        // Assumes at least one font; both callers build the family from a builder seeded with a
        // loaded font, so index 0 exists.
        Font bestFont = family.getFont(0);
        int minDiff = styleDistance(style, bestFont.getStyle());
        int index = 1;
        while(index < family.getSize()) {
            Font candidate = family.getFont(index);
            int currDiff = styleDistance(style, candidate.getStyle());
            // The strict less-than keeps the earliest font when scores tie.
            if(currDiff < minDiff) {
                bestFont = candidate;
                minDiff = currDiff;
            }
            index = index + 1;
        }
        return bestFont;
    }

    /**
     * Weight gaps score one point per full 100 (integer division, so 650 against 700 scores 0),
     * and a slant mismatch adds 2. Example: a 700 italic target scores 3 against 400 italic and 2
     * against 700 upright, so the upright bold wins.
     */
    public static int styleDistance(FontStyle target, FontStyle other) {
        return (Math.abs(target.getWeight() - other.getWeight()) / 100) + (target.getSlant() == other.getSlant() ? 0 : 2);
    }

    /**
     * Loads each resource entry with its weight, slant, TTC index and variation settings; any
     * failure other than a per-font IOException returns null.
     */
    @Override
    public final Typeface createFromFontInfo(Context context, FontFamilyInfo familyEntry, Resources resources, int style) {
        try {
            FontFileInfo[] files = familyEntry.files;
            int length = files.length;
            FontFamily.Builder builder = null;
            for(int i = 0; i < length; ++i) {
                FontFileInfo fontFile = files[i];
                try {
                    Font font = new Font.Builder(resources, fontFile.resourceId).setWeight(fontFile.weight).setSlant(fontFile.italic ? 1 : 0).setTtcIndex(fontFile.ttcIndex).setFontVariationSettings(fontFile.variationSettings).build();
                    // FontFamily.Builder needs a first font in its constructor, so the first font
                    // that loads creates it and later fonts are added to it.
                    if(builder == null) {
                        builder = new FontFamily.Builder(font);
                    }
                    else {
                        builder.addFont(font);
                    }
                }
                catch(IOException e) {
                }
            }
            if(builder == null) {
                return null;
            }

            FontFamily family = builder.build();
            // setStyle gets the closest member's own style, so the typeface matches a font that
            // exists in the family.
            return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
        }
        catch(Exception e) {
            return null;
        }
    }

    /**
     * Opens each font URI read-only through the content resolver and skips any entry whose
     * descriptor comes back null.
     */
    @Override
    public final Typeface createFromFontFiles(Context context, FontResourceInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        try {
            int length = fonts.length;
            FontFamily.Builder builder = null;
            for(int i = 0; i < length; ++i) {
                FontResourceInfo font = fonts[i];
                try {
                    ParcelFileDescriptor file = resolver.openFileDescriptor(font.uri, "r", null);
                    if(file == null) {
                        continue;
                    }

                    try {
                        Font builtFont = new Font.Builder(file).setWeight(font.weight).setSlant(font.italic ? 1 : 0).setTtcIndex(font.ttcIndex).build();
                        if(builder == null) {
                            builder = new FontFamily.Builder(builtFont);
                        }
                        else {
                            builder.addFont(builtFont);
                        }
                    }
                    catch(Throwable e) {
                        // On a build failure the descriptor is closed first, any close error is
                        // attached as suppressed, and the original error is rethrown. An
                        // IOException then lands in the per-font catch, so only that font is
                        // skipped.
                        try {
                            file.close();
                        }
                        catch(Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                    // Also closed after a successful build, so no descriptor stays open past its
                    // loop pass.
                    file.close();
                }
                catch(IOException e) {
                }
            }

            if(builder == null) {
                return null;
            }

            FontFamily family = builder.build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
        }
        catch(Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream is) {
        // Always throws; this class supports no stream-based loading.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Loads one resource font and ignores the style and path arguments, taking the style from the
     * font itself; any failure returns null.
     */
    @Override
    public final Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        }
        catch(Exception e) {
            return null;
        }
    }

    /**
     * Always throws, like createFromInputStream.
     */
    @Override
    public final FontResourceInfo matchFontFile(int targetWeight, FontResourceInfo[] fontFiles) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    public FontBuilderTypefaceCompat(int i) {
        super(i);
    }
}
