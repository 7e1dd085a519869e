/*
 * Encodes an AssignmentList by writing its assignments list as a single object field under the
 * "assignments" key of a DataEncoderContext. One shared INSTANCE and one key, both created at
 * class load, serve every call.
 */
package app.intrinsics;

import java.io.IOException;
import java.util.List;

import encoding.DataEncoderContext;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;

public final class AssignmentEncoder implements ObjectEncoder
{
    public static final AssignmentEncoder INSTANCE = new AssignmentEncoder();
    public static final FieldDescriptor assignmentsKey;
    
    static {
        assignmentsKey = FieldDescriptor.of("assignments");
    }
    
    @Override
    public final void encode(final Object value, final Object encoderContext) throws IOException {
        // The value must be an AssignmentList and the context a DataEncoderContext, or the casts
        // throw ClassCastException.
        List list = ((AssignmentList)value).assignments;
        final DataEncoderContext dataEncoderContext = (DataEncoderContext)encoderContext;
        dataEncoderContext.addObject(AssignmentEncoder.assignmentsKey, list);
    }
}
