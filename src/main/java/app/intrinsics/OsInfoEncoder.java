/*
 * Serializes an OS-info value into a DataEncoderContext. It writes four fields in a fixed order:
 * platform as an int, version and buildVersion as objects, and jailbroken as a boolean. The
 * singleton INSTANCE and the four field keys are created once in the static initializer and shared
 * by every call.
 */
package app.intrinsics;

import java.io.IOException;

import encoding.DataEncoderContext;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;

public final class OsInfoEncoder implements ObjectEncoder
{
    public static final OsInfoEncoder INSTANCE;
    public static final FieldDescriptor buildVersionKey;
    public static final FieldDescriptor jailbrokenKey;
    public static final FieldDescriptor platformKey;
    public static final FieldDescriptor versionKey;
    
    static {
        INSTANCE = new OsInfoEncoder();
        platformKey = FieldDescriptor.of("platform");
        versionKey = FieldDescriptor.of("version");
        buildVersionKey = FieldDescriptor.of("buildVersion");
        jailbrokenKey = FieldDescriptor.of("jailbroken");
    }
    
    @Override
    public final void encode(final Object value, final Object encoderContext) throws IOException {
        final OsInfoBase osInfoBase = (OsInfoBase)value;
        final DataEncoderContext dataEncoderContext = (DataEncoderContext)encoderContext;
        // The value must actually be an OsInfo. Any other OsInfoBase fails this cast with
        // ClassCastException.
        final OsInfo osInfo = (OsInfo)osInfoBase;
        dataEncoderContext.addInt(OsInfoEncoder.platformKey, osInfo.platform);
        dataEncoderContext.addObject(OsInfoEncoder.versionKey, osInfo.version);
        dataEncoderContext.addObject(OsInfoEncoder.buildVersionKey, osInfo.buildVersion);
        dataEncoderContext.addBoolean(OsInfoEncoder.jailbrokenKey, osInfo.jailbroken);
    }
}
