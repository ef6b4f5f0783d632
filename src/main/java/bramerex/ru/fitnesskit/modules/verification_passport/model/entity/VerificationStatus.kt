package bramerex.ru.fitnesskit.modules.verification_passport.model.entity

/**
 * Подтверждение личности пользователя; "Verified" — подтверждена
 */
class VerificationStatus(val status: String)
