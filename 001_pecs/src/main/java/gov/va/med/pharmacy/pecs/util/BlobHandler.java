/*
 * Creates, reads and streams JDBC Blob values through the Hibernate session bound to the injected
 * pecsSessionFactory. Both creation methods need a current session, so they must be called where
 * one is bound. afterPropertiesSet stops startup when no factory was injected.
 */
package gov.va.med.pharmacy.pecs.util;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;

import javax.annotation.Resource;

import org.hibernate.Hibernate;
import org.hibernate.SessionFactory;
import org.hibernate.engine.jdbc.LobCreator;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

/**
 * the sole purpose of this service is to aid in creation, persistence and retrieval of BLOB type.
 */
@Service
public class BlobHandler implements InitializingBean {	
	@Resource(name = "pecsSessionFactory")
	private SessionFactory sessionFactory;

	@SuppressWarnings("deprecation")
	public final Blob createBlob(final byte[] stream) {
		final LobCreator lobCreator = Hibernate.getLobCreator(sessionFactory.getCurrentSession());
		return lobCreator.createBlob(stream);
	}

	@SuppressWarnings("deprecation")
	public final Blob createBlob(final InputStream stream, final Long streamLength) {
		final LobCreator lobCreator = Hibernate.getLobCreator(sessionFactory.getCurrentSession());
		// A null length throws NullPointerException when unboxed.
		return lobCreator.createBlob(stream, streamLength.longValue());
	}

	public final byte[] toByteArray(final Blob blob) throws SQLException {
		final Long length = Long.valueOf(blob.length());
		// JDBC blob positions start at 1, so this copies the whole content. The length is cast to
		// int, so the content must fit in one Java array.
		return blob.getBytes(1, length.intValue());
	}
	
	public final InputStream getStream(final Blob blob) throws SQLException {
		return blob.getBinaryStream();
	}
	
    public final void setSessionFactory(final SessionFactory sessionFactory){    	
    	this.sessionFactory = sessionFactory;
    }    
	
    public final void afterPropertiesSet() throws Exception {    	
    	if (sessionFactory == null){
    		throw new Exception("SessionFactory has not been injected in to BlobHandler.");
    	}
    }
}
