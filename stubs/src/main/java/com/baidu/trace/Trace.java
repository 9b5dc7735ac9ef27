package com.baidu.trace;

/**
 * Plain stand-in for the Baidu Trace SDK (鹰眼轨迹, not served here): the service id and entity (device) name of one
 * track.
 */
public class Trace {

    private final long serviceId;
    private final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }
}
