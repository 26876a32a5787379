package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.UserComment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A comment a user made on a concept, kept in the comment history of the concept's cross
 * reference. Each concept has its own subclass.
 *
 * @param <T> the comment class itself
 */
public abstract class AbstractUserComment<T extends AbstractUserComment<T>> implements UserComment, Serializable {

    private static final long serialVersionUID = -3522305733404186815L;

    private Long id;

    private ConceptXref fdbReference;

    private String comment;

    private String user;

    /**
     * A comment is dated when it is made.
     */
    private Date date = new Date();

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public ConceptXref getFdbReference() {
        return fdbReference;
    }

    @Override
    public void setFdbReference(final ConceptXref fdbReference) {
        this.fdbReference = fdbReference;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    /**
     * @return the user who made the comment
     */
    public String getUser() {
        return user;
    }

    public void setUser(final String user) {
        this.user = user;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    /**
     * One line of a comment list, in the form of the version comment history:
     * "yyyy/MM/dd kk:mm:ss user: comment" ended by a carriage return.
     */
    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy/MM/dd kk:mm:ss").format(date) + " " + user + ": " + comment + "\r";
    }
}
