/*
 * Validates a web form against the given lenses and returns a copy whose errors are replaced by
 * the validator's result.
 */
package unnamed

import org.http4k.lens.Lens
import org.http4k.lens.Validator
import org.http4k.lens.WebForm

class WebFormValidatorLambda(val validator: Validator, val lenses: Array<Lens<WebForm, *>>, val mode: Int) : (WebForm) -> WebForm {
    override fun invoke(p: WebForm): WebForm = p.copy(errors = validator(p, *lenses))
}
