package common;

/** Token of one started run of a work item. */
public final class WorkToken {
    public final String workId;

    public WorkToken(String workId) {
        this.workId = workId;
    }
}
