/*
 * Wraps an injected MessageSource so service code can fetch text by key with a built-in fallback
 * and record that text as an object-level error on a Spring BindingResult. The shorter overloads
 * pass null arguments through to the full versions.
 */
package gov.va.med.pharmacy.pecs.service.util;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.MessageSource;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * Provides easy access to message strings from the injected MessageSource.
 */
public final class MessageHelper implements InitializingBean
{
  private MessageSource serviceMessages;

  // Private constructor prevents instantiation from other classes.
  private MessageHelper()
  {
  }

  /**
   * Passing a default message means a missing key yields "The message key <key> was not found."
   * instead of an exception; the null locale is handed straight to the MessageSource.
   */
  public String getFormattedMessage(String messageKey, Object[] arguments)
  {
    String message = "The message key " + messageKey + " was not found.";

    return (getServiceMessages().getMessage(messageKey, arguments, message, null));
  }

  public String getMessage(String messageKey)
  {
    return (getFormattedMessage(messageKey, null));

  }

  public void addMessageToBindingResult(String objectName, String messageKey,
      Object[] arguments, BindingResult bindingResult)
  {
    String message = getFormattedMessage(messageKey, arguments);

    bindingResult.addError(new ObjectError(objectName, message));
  }


  public void addMessageToBindingResult(String objectName, String messageKey, BindingResult bindingResult)
  {
    addMessageToBindingResult(objectName, messageKey, null, bindingResult);
  }


  public MessageSource getServiceMessages()
  {
    return serviceMessages;
  }


  public void setServiceMessages(MessageSource serviceMessages)
  {
    this.serviceMessages = serviceMessages;
  }


  /**
   * Spring calls this after injection; startup fails if no MessageSource was set, since every
   * lookup goes through it.
   */
  public void afterPropertiesSet() throws Exception
  {
    if (serviceMessages == null)
    {
      throw new Exception("The property MessageSource in AbstractController has not been set.");
    }
  }

}
