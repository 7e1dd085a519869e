/*
 * Plain mutable holder of a session's id, app, OS, start time and device data.
 */
package crashreport;

import java.util.UUID;

public final class SessionInfo {

    public UUID sessionId;
    public String generator;
    public String appIdentifier;
    public String osVersion;
    public String osName;
    public Long startedAt;
    public ReportData device;
}
