/*
 * Holds one generated update zip file as a persistent record: its id, creation date, version,
 * creator, file name and the zip bytes kept as a JDBC Blob. getZipFileContent turns the Blob into
 * a byte array on each call by reading its binary stream in fixed-size chunks. Read failures from
 * the database or the stream are rethrown unchecked, and both the Blob stream and the in-memory
 * buffer are closed on every path.
 */
package gov.va.med.pharmacy.pecs.customupdate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * This is the database persistence class for update file VA's.
 */
@Service
public final class CustomUpdateFileVa implements Serializable
{
	private static final long serialVersionUID = -8735897840229435387L;
	private long customUpdateFileVaId;
    private Date createdDate;
    private String updateVersion;
    private String createdBy;
    /**
     * The content is held as a Blob rather than bytes; readers go through getZipFileContent to get
     * a copy.
     */
    private Blob zipFileContentBlob;
    private String zipFileName;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return new StringBuilder()
            .append("customUpdateFileVaId=").append(customUpdateFileVaId).append("    ")
            .append("createdDate=").append(createdDate).append("    ")
            .append("updateVersion= ").append(updateVersion).append("    ")
            .append("createdBy=").append(createdBy).append("     ")
            .append("zipFileName=").append(zipFileName)
            .toString();

    }

    /**
     * Creates a new instance.
     */
    public CustomUpdateFileVa()
    {

    }

    /**
     * Constructs a new instance.
     *
     * @param customUpdateFileVaId customUpdateFileVaId
     * @param createdDate createdDate
     * @param updateVersion updateVersion
     * @param createdBy createdBy
     * @param zipFileName zipFileName
     * @param zipFileBlob zipFile
     */
    public CustomUpdateFileVa(long customUpdateFileVaId,
            Date createdDate, String updateVersion, String createdBy,
            String zipFileName, Blob zipFileBlob)
    {
        super();
        this.customUpdateFileVaId = customUpdateFileVaId;
        this.createdDate = createdDate;
        this.updateVersion = updateVersion;
        this.createdBy = createdBy;
        this.zipFileName = zipFileName;
        // Stored through the setter, the same way a later set would.
        setZipFileContentBlob(zipFileBlob);
    }

    public long getCustomUpdateFileVaId()
    {
        return customUpdateFileVaId;
    }

    public void setCustomUpdateFileVaId(long customUpdateFileVaId)
    {
        this.customUpdateFileVaId = customUpdateFileVaId;
    }

    public Date getCreatedDate()
    {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate)
    {
        this.createdDate = createdDate;
    }

    public String getUpdateVersion()
    {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion)
    {
        this.updateVersion = updateVersion;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public String getZipFileName()
    {
        return zipFileName;
    }

    public void setZipFileName(String zipFileName)
    {
        this.zipFileName = zipFileName;
    }

    /**
     * Reads the whole Blob again on every call and returns a new array; a Blob must have been set,
     * since the read starts with getBinaryStream on it.
     */
    public byte[] getZipFileContent()
    {
        return toByteArray(zipFileContentBlob);
    }

    public Blob getZipFileContentBlob()
    {
        return zipFileContentBlob;
    }

    public void setZipFileContentBlob(Blob zipFileBlobConent)
    {
        this.zipFileContentBlob = zipFileBlobConent;
    }

    /**
     * Wraps SQLException and IOException in RuntimeException so getZipFileContent can be called
     * without checked exceptions.
     */
    private byte[] toByteArray(Blob blob)
    {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try
        {
            return toByteArrayImpl(blob, byteArrayOutputStream);
        }
        catch (SQLException e)
        {
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        finally
        {
            // Closing the in-memory stream is done in finally and any IOException from it is
            // ignored, since the bytes were already taken.
            if (byteArrayOutputStream != null)
            {
                try
                {
                    byteArrayOutputStream.close();
                }
                catch (IOException e)
                {
                    // ignore
                }
            }
        }
    }

    /**
     * Copies the Blob's binary stream into the given buffer 4000 bytes at a time until read
     * returns -1, then returns the accumulated bytes; the stream is closed in finally even if a
     * read fails.
     */
    private byte[] toByteArrayImpl(Blob blob, ByteArrayOutputStream baos)
            throws SQLException, IOException
    {
        byte[] buf = new byte[4000];
        InputStream is = blob.getBinaryStream();
        try
        {
            for (;;) {
                int dataSize = is.read(buf);

                if (dataSize == -1)
                    break;
                // Only the bytes actually read are written, so a short final chunk of, say, 1500
                // bytes adds exactly 1500.
                baos.write(buf, 0, dataSize);
            }
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    // ignore
                }
            }
        }
        return baos.toByteArray();
    }

}
