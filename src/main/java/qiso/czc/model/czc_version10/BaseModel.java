package qiso.czc.model.czc_version10;

import java.io.Serializable;

/** Common base of the request and response models. */
public class BaseModel implements Serializable {

}
